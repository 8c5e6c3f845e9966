/*
 * Lets a component hand callers the BaseViewModel it holds.
 */
package app.viewmodels

import com.selvanix.beginner.viewmodel.BaseViewModel

interface ViewModelHolder {

    fun getViewModel() : BaseViewModel

}
