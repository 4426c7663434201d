package app.login

import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject

/**
 * Hands the result of a Parse find to a plain function (objects, error).
 */
class FindCallbackWrapper(val callback: (List<ParseObject>?, ParseException?) -> Unit) :
    FindCallback<ParseObject> {

    /**
     * Both values pass through unchanged, so the callback must check the error itself.
     */
    override fun done(objects: List<ParseObject>?, e: ParseException?) {
        callback(objects, e)
    }
}
