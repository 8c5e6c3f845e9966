/*
 * Keeps an RSA key pair in the Android keystore under the alias KEYSTORE_AOBO and uses it to
 * encrypt byte arrays and to decrypt them back from app-private files. The constructor loads the
 * keystore and creates the pair only if the alias is missing, so later instances reuse the same
 * key. The public methods chain as serialize, encrypt, then writeFile, and decryptFile then
 * deserialize reverses the chain. encrypt and decryptFile split data into RSA-sized blocks and
 * join the results, so their two block sizes must stay matched to the 2048-bit key.
 */
package com.selvanix.beginner.app.util;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import logging.Logger;

public class KeyStoreUtil {

    /**
     * Set to null when loading the keystore or creating the key throws in the constructor.
     */
    private KeyStore keyStore;
    private Context context;

    public KeyStoreUtil(Context context) {
        Logger.info("KeyStoreUtil init");
        this.context = context;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before any lookup, and the Android keystore takes no
            // stream or password.
            keyStore.load(null);
            // This runs after load so that hasAlias can query the store. Any checked failure is
            // logged and leaves keyStore null.
            createKeyPair();
        } catch (NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            Logger.error(e);
            keyStore = null;
        }
    }

    private void createKeyPair() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The pair is generated only when the alias is absent, so an existing key survives
        // restarts and ciphertext written earlier stays decryptable.
        if (hasAlias("KEYSTORE_AOBO")) {
            return;
        }
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The self-signed certificate is valid for 30 years from now.
        end.add(Calendar.YEAR, 30);
        // The 2048-bit key size fixes each RSA block at 256 bytes, and encrypt and decryptFile
        // depend on that size.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias("KEYSTORE_AOBO")
                .setSubject(new X500Principal("CN=Example, OU=JavaSoft, O=Sun Microsystems, C=US"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .setKeySize(2048)
                .build();
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        keyPairGenerator.initialize(spec);
        // The provider stores the generated pair under the alias, so the returned object is not
        // kept.
        keyPairGenerator.generateKeyPair();
    }

    private boolean hasAlias(String alias) {
        // An empty alias returns false without querying the store, and a KeyStoreException also
        // yields false.
        if (alias.isEmpty())
            return false;
        boolean result = false;
        try {
            result = keyStore.containsAlias(alias);
            Logger.tag("containsAlias").d("alias %s->contain %s", "KEYSTORE_AOBO", result);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return result;
    }

    public byte[] encrypt(byte[] input) throws KeyStoreException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException {
        // Only the public key from the alias's certificate is needed to encrypt.
        PublicKey publicKey = keyStore.getCertificate("KEYSTORE_AOBO").getPublicKey();

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding uses 11 bytes of each 256-byte RSA block, which leaves 245 bytes of
        // plaintext per block.
        int maxEncryptBlock = 245;

        // This is ceiling division. For example, 500 bytes gives 500/245 = 2 with remainder 10, so
        // 3 blocks, and each block encrypts to 256 bytes, for 768 bytes in all.
        int blockCount = input.length / maxEncryptBlock;
        if (input.length % maxEncryptBlock != 0)
            blockCount += 1;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(maxEncryptBlock * blockCount);
        Logger.info("encryptRSA size->%d,Algorithm->%s,format->%s,key size->%d", input.length, publicKey.getAlgorithm(), publicKey.getFormat(), publicKey.getEncoded().length);
        // Each doFinal resets the cipher, so every block is a separate RSA operation. An empty
        // input skips the loop and returns an empty array.
        for (int i = 0; i < input.length; i += maxEncryptBlock) {
            // input.length-i:当前需要加密字节；maxEncryptBlock 本次最多可加密字节数
            int dif = input.length - i;
            byte[] doFinal = cipher.doFinal(input, i, dif > maxEncryptBlock ? maxEncryptBlock : dif);
            Logger.info("encryptRSA->size:%d", doFinal.length);
            outputStream.write(doFinal);
        }
        outputStream.close();
        return outputStream.toByteArray();
    }

    public void writeFile(String fileName, byte[] data) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name and keeps it readable only by this
        // app.
        try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            outputStream.write(data);
            outputStream.flush();
        }
    }

    //解密
    public byte[] decryptFile(String fileName) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchPaddingException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException {
        // Decrypting needs the private key, which is fetched with no password.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey("KEYSTORE_AOBO", null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        FileInputStream inputStream = context.openFileInput(fileName);
        byte[] data = readStream(inputStream);
        inputStream.close();
        // Each ciphertext block is 256 bytes, as encrypt writes it. For example, 768 bytes splits
        // into 3 blocks, and each decrypts to at most 245 bytes.
        int maxDecryptBlock = 256;
        int blockCount = data.length / maxDecryptBlock;
        if (data.length % maxDecryptBlock != 0)
            blockCount += 1;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(maxDecryptBlock * blockCount);
        // The file must hold whole 256-byte blocks as produced by encrypt for each doFinal to
        // succeed.
        for (int i = 0; i < data.length; i += maxDecryptBlock) {
            int dif = data.length - i;
            byte[] doFinal = cipher.doFinal(data, i, dif > maxDecryptBlock ? maxDecryptBlock : dif);
            Logger.info("decryptRSA->size:%d", doFinal.length);
            outputStream.write(doFinal);
        }
        outputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Reads one object as written by serialize. The cast is unchecked, so a wrong T fails only
     * where the caller uses the result.
     */
    public <T> T deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
        // 读取对象
        @SuppressWarnings("unchecked")
        T object = (T) objectInputStream.readObject();
        Logger.tag("readObject").d(object.toString());
        return object;
    }

    public <T> byte[] serialize(T t) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(t);
        // Closing flushes the object stream's buffered bytes into baos before they are read out.
        oos.close();
        return baos.toByteArray();
    }

    public boolean deleteFile(String fileName) {
        // Builds the path inside getFilesDir, the directory that openFileOutput and openFileInput
        // use. Returns false when the file does not exist.
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + fileName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    private byte[] readStream(InputStream inputStream) {
        byte[] buffer;
        try {
            // Reads to the end of the stream in 512-byte chunks, and returns null if an
            // IOException occurs.
            buffer = new byte[256 * 2];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, byteCount);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
