package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The typed username and the error message of the login screen.
 */
class LoginViewModel : ViewModel() {
    val userName = MutableLiveData<String>()
    /**
     * An empty message clears the error; ToastObserver shows only non-empty ones.
     */
    val errorMessage = MutableLiveData<String>()
}
