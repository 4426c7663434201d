/*
 * Builds integer live data for lazy view-model properties, with kind picking the start value: kind
 * 0 gives -1 and kind 1 gives 0. The two shared instances cover those kinds.
 */
package app.buy;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntLiveDataProvider extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final IntLiveDataProvider unsetStarsFactory = new IntLiveDataProvider(0);
    public static final IntLiveDataProvider zeroStarsFactory = new IntLiveDataProvider(1);
    public final int kind;

    public IntLiveDataProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        int selected = this.kind;
        if (selected != 0) {
            if (selected == 1) {
                return new MutableLiveData(Integer.valueOf(0));
            }
            // Any other kind throws a NullPointerException, because throw null does so in Java.
            throw null;
        }
        return new MutableLiveData(Integer.valueOf(-1));
    }
}
