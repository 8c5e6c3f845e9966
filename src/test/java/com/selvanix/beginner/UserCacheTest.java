/*
 * Tests that UserCache keeps the logged-in trainee in a private file that doesn't hold the ID
 * number in plain text, and that later sets replace values already read. Reflection gets the
 * cache's own KeyStoreUtil and its Context. The file is then decrypted with new KeyStoreUtil
 * instances and compared with a User built from the trainee. The second test reads before setting
 * again, so a getter that kept its first value would fail.
 */
package com.selvanix.beginner;

import android.content.Context;
import app.api2.UserCache;
import com.selvanix.beginner.app.util.KeyStoreUtil;
import com.selvanix.beginner.model.entity.Admin;
import com.selvanix.beginner.model.entity.User;
import com.selvanix.beginner.model.entity.UserX;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The trainee kept by UserCache in a file encrypted through KeyStoreUtil. */
@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    /**
     * Name of the file the cache writes; the decrypt and delete checks rely on it.
     */
    private static final String FILE = "com.selvanix.beginner.profile1";

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void theTraineeRoundTripsThroughTheEncryptedFileAndClearRemovesIt() throws Exception {
        UserCache cache = UserCache.Companion.getInstance();
        UserX trainee = AppHost.logInNewTrainee();
        // The cache's own store and context: the singleton outlives the test's Application.
        KeyStoreUtil store = (KeyStoreUtil) field(cache, "storage");
        Context context = (Context) field(store, "context");
        try (InputStream in = context.openFileInput(FILE)) {
            // ISO-8859-1 maps each byte to one char, so any file content decodes; the trainee's ID
            // number must not show up in it.
            assertFalse(new String(in.readAllBytes(), ISO_8859_1).contains(trainee.getSfzmhm()));
        }
        // New KeyStoreUtil instances on the same context decrypt the file, so reading it doesn't
        // depend on the cache's instance.
        User read = new KeyStoreUtil(context).deserialize(new KeyStoreUtil(context).decryptFile(FILE));
        assertEquals(new User(trainee), read);

        cache.clearUser(); // before anything read it through the cache, as in a new process
        assertNull(cache.getUser());
        // clearUser also deletes the file: decrypting it now throws FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> store.decryptFile(FILE));
    }

    @Test
    public void aNewLoginOrAdminReplacesTheOneReadBefore() {
        UserCache cache = UserCache.Companion.getInstance();
        AppHost.logInNewTrainee();
        // Reading first loads whatever the getter holds, so the assert checks that the second
        // login replaces it.
        cache.getUser();
        UserX second = AppHost.logInNewTrainee();
        assertEquals(second.getToken(), cache.getUser().getToken());

        cache.setAdmin(new Admin("9001", "admin", "王老师", "101"));
        // Same for admins: read one, set another, and the getter must return the newer ID.
        cache.getAdmin();
        cache.setAdmin(new Admin("9002", "admin2", "李老师", "102"));
        assertEquals("9002", cache.getAdmin().getID());
    }

    /**
     * getDeclaredField looks only in the runtime class itself, not its superclasses, and throws
     * NoSuchFieldException if the name doesn't match.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
