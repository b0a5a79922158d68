// Hands on to androidx.lifecycle's ViewTreeViewModelStoreOwner: the ViewModelStoreOwner set on a view or its parents.
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

object ViewTreeOwners {
    @JvmStatic
    fun findOwner(view: View): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(view)
}
