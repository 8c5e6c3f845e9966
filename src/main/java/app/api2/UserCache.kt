/*
 * Keeps the signed-in User and Admin in memory and stores each one encrypted in its own file
 * through KeyStoreUtil. Saving runs serialize, then encrypt, then writeFile; loading runs
 * decryptFile, then deserialize. UserCache.init(application) must run before the first
 * getInstance, because constructing the singleton dereferences appContext with !!. The first get
 * reads the file and caches the result, and later gets return the memory copy. Storage exceptions
 * are logged and swallowed, so a failed load gives null and a failed save leaves only the memory
 * copy.
 */
package app.api2

import android.app.Application
import com.selvanix.beginner.app.util.KeyStoreUtil
import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.model.entity.User
import com.selvanix.beginner.model.entity.UserX
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class UserCache private constructor() {

    /**
     * Created on the first getInstance call; appContext must already be set by then.
     */
    private object InstanceHolder {
        val instance = UserCache()
    }

    private val storage: KeyStoreUtil

    /**
     * Null means nothing has been loaded yet or no stored user could be read, and both cases send
     * the next getUser back to the file.
     */
    private var user: User? = null

    private var admin: Admin? = null

    companion object {

        /**
         * Read only when the singleton is constructed, so calling init after the first getInstance
         * no longer affects which context storage uses.
         */
        private var appContext: Application? = null

        fun getInstance(): UserCache {
            return InstanceHolder.instance
        }

        fun init(application: Application) {
            appContext = application
        }
    }

    init {
        // Throws NullPointerException here if init was never called.
        storage = KeyStoreUtil(appContext!!)
    }

    fun getUser(): User? {
        return loadUser()
    }

    /**
     * The API result is wrapped in a User before it is cached and written.
     */
    fun setUser(result: UserX) {
        saveUser(User(result))
    }

    fun clearUser() {
        removeUser()
    }

    /**
     * The file is read only while the cached user is null, so a missing or unreadable file is
     * tried again on every call until a save succeeds.
     */
    private fun loadUser(): User? {
        if (user == null) {
            try {
                // Any listed exception leaves user null and is only logged; the method still
                // returns normally.
                user = storage.deserialize(storage.decryptFile("com.selvanix.beginner.profile1")) as User?
            } catch (e: IOException) {
                Logger.e(e)
            } catch (e: ClassNotFoundException) {
                Logger.e(e)
            } catch (e: UnrecoverableKeyException) {
                Logger.e(e)
            } catch (e: NoSuchAlgorithmException) {
                Logger.e(e)
            } catch (e: KeyStoreException) {
                Logger.e(e)
            } catch (e: NoSuchPaddingException) {
                Logger.e(e)
            } catch (e: InvalidKeyException) {
                Logger.e(e)
            } catch (e: BadPaddingException) {
                Logger.e(e)
            } catch (e: IllegalBlockSizeException) {
                Logger.e(e)
            } catch (e: NullPointerException){
                Logger.e(e)
            }
            // Logs whatever the attempt produced, including null.
            Logger.d("user:file->%s", user)
        }
        return user
    }

    private fun saveUser(user: User) {
        // The memory copy is set before the write, so a failed write still lets getUser return
        // this user until the process ends, while the file keeps its old content.
        this.user = user
        try {
            this.storage.writeFile("com.selvanix.beginner.profile1", this.storage.encrypt(this.storage.serialize(user)))
        } catch (e: IOException) {
            Logger.e(e)
        } catch (e: KeyStoreException) {
            Logger.e(e)
        } catch (e: NoSuchPaddingException) {
            Logger.e(e)
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(e)
        } catch (e: InvalidKeyException) {
            Logger.e(e)
        } catch (e: BadPaddingException) {
            Logger.e(e)
        } catch (e: IllegalBlockSizeException) {
            Logger.e(e)
        } catch (e: NullPointerException){
            Logger.e(e)
        }
    }

    private fun removeUser() {
            // The memory copy is cleared only if the file was deleted, so memory and file stay
            // consistent; on failure getUser keeps returning the old user.
            val success = storage.deleteFile("com.selvanix.beginner.profile1")
            Logger.d("del:file user")
            user = if (success) null else user
    }

    fun getAdmin(): Admin? {
        return loadAdmin()
    }

    fun setAdmin(admin: Admin) {
        saveAdmin(admin)
    }

    fun clearAdmin(){
        removeAdmin()
    }

    /**
     * Starts loading the cached trainee's video list from the backend; the answer is not kept.
     */
    fun loadVideoList() {
        // Without a cached user or token nothing is requested; the empty handlers drop both the
        // result and any error, and subscribeOn moves the call onto the io scheduler.
        val token = getUser()?.token ?: return
        ApiServiceHolder.getService().getVideoList(token).subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /**
     * Works like loadUser, but for the admin file and the Admin type.
     */
    private fun loadAdmin(): Admin? {
        if (admin == null) {
            try {
                admin = storage.deserialize(storage.decryptFile("com.selvanix.beginner.profile2")) as Admin?
            } catch (e: UnrecoverableKeyException) {
                Logger.e(e)
            } catch (e: NoSuchAlgorithmException) {
                Logger.e(e)
            } catch (e: KeyStoreException) {
                Logger.e(e)
            } catch (e: NoSuchPaddingException) {
                Logger.e(e)
            } catch (e: InvalidKeyException) {
                Logger.e(e)
            } catch (e: IOException) {
                Logger.e(e)
            } catch (e: BadPaddingException) {
                Logger.e(e)
            } catch (e: IllegalBlockSizeException) {
                Logger.e(e)
            } catch (e: ClassNotFoundException) {
                Logger.e(e)
            } catch (e: NullPointerException){
                Logger.e(e)
            }
            Logger.d("admin:file->%s", admin)
        }
        return admin
    }

    private fun saveAdmin(admin: Admin) {
        // As in saveUser, memory is updated even when the encrypted write fails.
        this.admin = admin
        try {
            this.storage.writeFile("com.selvanix.beginner.profile2", this.storage.encrypt(this.storage.serialize(admin)))
        } catch (e: IOException) {
            Logger.e(e)
        } catch (e: KeyStoreException) {
            Logger.e(e)
        } catch (e: NoSuchPaddingException) {
            Logger.e(e)
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(e)
        } catch (e: InvalidKeyException) {
            Logger.e(e)
        } catch (e: BadPaddingException) {
            Logger.e(e)
        } catch (e: IllegalBlockSizeException) {
            Logger.e(e)
        } catch (e: NullPointerException){
            Logger.e(e)
        }
    }

    private fun removeAdmin() {
            // As in removeUser, the cached admin survives when deletion fails.
            val success = storage.deleteFile("com.selvanix.beginner.profile2")
            Logger.d("del:file admin")
            admin = if (success) null else admin
    }


}
