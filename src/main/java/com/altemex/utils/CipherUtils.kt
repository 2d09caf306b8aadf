/*
 * Gathers stateless helpers for hashing, symmetric and RSA encryption and Base64 file encoding on
 * Android. Every method is a static entry point on one object that builds a fresh digest, cipher
 * or factory on each call, so nothing is shared between calls and they may run in any order.
 * Binary results leave either as hex text from HexUtils or as android.util.Base64 text, and each
 * decrypt method expects exactly the encoding its encrypt partner returns. Most methods declare
 * and propagate exceptions; only the fileToBase64 overloads turn failures into null.
 */
package com.altemex.utils

import android.content.pm.Signature
import android.os.Build
import android.util.Base64

import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * 加密算法库
 */
object CipherUtils{
    /**
     * 文件转Base64 Encode编码，Android 使用 android.util.Base64
     * @param filePath 文件路径
     * @return Base64 编码
     */
    @JvmStatic
    fun fileToBase64(filePath: String, flags: Int = Base64.NO_WRAP) : String?{
       // Wraps the path in a File and delegates, so a missing or unreadable path yields null from
       // the File overload rather than an exception.
       return fileToBase64(File(filePath), flags)
    }

    /**
     * 文件转Base64 Encode编码，Android 使用 android.util.Base64
     * @param file 文件
     * @return Base64 编码
     */
    @JvmStatic
    fun fileToBase64(file: File, flags: Int = Base64.NO_WRAP) : String?{
        // Declared outside the try so the finally block can still reach the stream when the read
        // fails.
        var inputFile: FileInputStream? = null
        try {
            inputFile = FileInputStream(file)
            // The buffer is sized from what the stream reports as available, then filled by a
            // single read call whose returned count is not checked.
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            // Closing here and again in finally is harmless, because closing an already closed
            // FileInputStream does nothing.
            inputFile.close()
            return Base64.encodeToString(buffer, flags)
        }
        catch (e: Exception) {
            // Any failure, whether opening, reading or encoding, ends up here, so callers must
            // handle a null result.
            return null
        }
        finally {
            try {
                inputFile?.close()
            }
            catch (e: Exception) {
            }
        }
    }

    /**
     * Md5 编码
     * @param content  待编码数据
     * @param bit 编码位数, 16 或 32
     */
    @JvmStatic
    @JvmOverloads
    @Throws(Exception::class)
    fun md5Encode(content: String, bit: Int = 32): String{
        // The algorithm name passed here decides both the digest and its length, and therefore the
        // length of the hex string returned below.
        val digest = MessageDigest.getInstance("")
        digest.update(content.toByteArray(Charset.forName("UTF-8")))
        var result = HexUtils.bytesToHexString(digest.digest())
        if (bit < 32)
            // Keeps the 16 characters at indices 8 through 23. For a 32-character hex digest this
            // is the middle half; any bit value below 32, not just 16, selects this branch.
            result = result.substring(8, 24)
        return result
    }

    /**
     * Md5 编码
     * @param file  待编码文件
     * @param bit 编码位数, 16 或 32
     */
    @JvmStatic
    @JvmOverloads
    @Throws(Exception::class)
    fun md5EncodeFile(file: File, bit: Int = 32): String{
        // The file is hashed in 1024-byte chunks, so memory use stays the same whatever the file
        // size.
        val digest = MessageDigest.getInstance("")
        val fis = FileInputStream(file)
        val buffer= ByteArray(1024)
        var len = fis.read(buffer)
        while (len != -1) {
            digest.update(buffer, 0, len)
            len = fis.read(buffer)
        }
        fis.close()
        var result = HexUtils.bytesToHexString(digest.digest())
        if (bit < 32)
            result = result.substring(8, 24)
        return result
    }

    /**
     * Md5 编码
     * @param signatures 证书数组 需调用 packageManager 的 getPackageInfo(String packageName, int flags)接口
     * 建议 flags 为  PackageManager.GET_SIGNATURES 或  PackageManager.GET_SIGNING_CERTIFICATES
     */
    @JvmStatic
    @Throws(Exception::class)
    fun md5Signature(signatures: Array<Signature>): String{
        val digest = MessageDigest.getInstance("")
        // Every signature is fed into one digest in array order, so reordering the array changes
        // the result, and an empty array gives the digest of no input at all.
        for (i in signatures)
            digest.update(i.toByteArray())
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha1 编码
     * @param content 待编码字符串
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha1Encode(content: String): String{
        val digest = MessageDigest.getInstance("SHA1")
        digest.update(content.toByteArray(Charset.forName("UTF-8")))
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha1 编码
     * @param file 待编码文件
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha1EncodeFile(file: File): String{
        val digest = MessageDigest.getInstance("SHA1")
        val fis = FileInputStream(file)
        val buffer= ByteArray(1024)
        var len = fis.read(buffer)
        while (len != -1) {
            digest.update(buffer, 0, len)
            len = fis.read(buffer)
        }
        fis.close()
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha1 编码
     * @param signatures 证书数组 需调用 packageManager 的 getPackageInfo(String packageName, int flags)接口
     * 建议 flags 为  PackageManager.GET_SIGNATURES 或  PackageManager.GET_SIGNING_CERTIFICATES
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha1Signature(signatures: Array<Signature>): String{
        val digest = MessageDigest.getInstance("SHA1")
        for (i in signatures)
            digest.update(i.toByteArray())
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha256 编码
     * @param content 待编码字符串
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha256Encode(content: String): String{
        val digest = MessageDigest.getInstance("SHA256")
        digest.update(content.toByteArray(Charset.forName("UTF-8")))
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha256 编码
     * @param file 待编码文件
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha256EncodeFile(file: File): String{
        val digest = MessageDigest.getInstance("SHA256")
        val fis = FileInputStream(file)
        val buffer= ByteArray(1024)
        var len = fis.read(buffer)
        while (len != -1) {
            digest.update(buffer, 0, len)
            len = fis.read(buffer)
        }
        fis.close()
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * Sha256 编码
     * @param signatures 证书数组 需调用 packageManager 的 getPackageInfo(String packageName, int flags)接口
     * 建议 flags 为  PackageManager.GET_SIGNATURES 或  PackageManager.GET_SIGNING_CERTIFICATES
     */
    @JvmStatic
    @Throws(Exception::class)
    fun sha256Signature(signatures: Array<Signature>): String{
        val digest = MessageDigest.getInstance("SHA256")
        for (i in signatures)
            digest.update(i.toByteArray())
        return HexUtils.bytesToHexString(digest.digest())
    }

    /**
     * 随机密钥生成
     */
    @JvmStatic
    @Throws(Exception::class)
    fun keyGenerator(size: Int): String{
        // size is in bits. For example, 128 gives a 16-byte key, which becomes 32 hex characters;
        // a size the provider does not accept makes init throw.
        val kg = KeyGenerator.getInstance("AES")
        kg.init(size)
        val key = kg.generateKey()
        return HexUtils.bytesToHexString(key.encoded)
    }

    /**
     * 固定字符串密钥生成
     * @param key 生成密钥用的字符串，如用户输入口令
     * @param size 密钥长度，建议 128 或 256
     */
    @JvmStatic
    @Throws(Exception::class)
    fun keyGenerator(key: String, size: Int): String{
        // A new random 32-byte salt is drawn on every call and is neither returned nor stored, so
        // two calls with the same passphrase produce different keys.
        val salt = ByteArray(32)
        val sr = SecureRandom()
        sr.nextBytes(salt)
        // Uses 1000 iterations, and size is the derived key length in bits, so 256 gives 32 bytes
        // and 64 hex characters.
        val keySpec = PBEKeySpec(key.toCharArray(), salt, 1000, size)
        val kf = SecretKeyFactory.getInstance("")
        return HexUtils.bytesToHexString(kf.generateSecret(keySpec).encoded)
    }

    /**
     * AES 加密
     * @param content 待加密字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun aesEncrypt(content: String, password: String): String{
        // The password's bytes in the platform default charset are used directly as the key, so
        // they must total 16, 24 or 32 bytes or init throws InvalidKeyException.
        val k = SecretKeySpec(password.toByteArray(), "AES")
        val plaintext = content.toByteArray()
        // A bare AES transformation leaves the mode and padding to the provider's defaults, so
        // aesDecrypt must use the same string to read this output back.
        val c = Cipher.getInstance("AES")
        c.init(Cipher.ENCRYPT_MODE, k)
        return HexUtils.bytesToHexString(c.doFinal(plaintext))
    }

    /**
     * AES 解密
     * @param content 待解密字符串 需为十六进制字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun aesDecrypt(content: String, password: String): String{
        val k = SecretKeySpec(password.toByteArray(), "AES")
        val c = Cipher.getInstance("AES")
        c.init(Cipher.DECRYPT_MODE, k)
        // The hex input is turned back into bytes before decryption, and the plaintext is decoded
        // with the default charset, mirroring the encoding step in aesEncrypt.
        return String(c.doFinal(HexUtils.hexStringToBytes(content)))
    }

    /**
     * AES/CBC/PKCS5Padding 加密
     * @param content 待加密字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun aesCBCEncrypt(content: String, password: String): String{
        val k = SecretKeySpec(password.toByteArray(), "AES")
        val plaintext = content.toByteArray()
        // CBC needs an IV on both sides; aesCBCDecrypt builds the same key and IV in the same way
        // so the two methods stay paired.
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = IvParameterSpec("".toByteArray())
        c.init(Cipher.ENCRYPT_MODE, k, iv)
        return HexUtils.bytesToHexString(c.doFinal(plaintext))

    }

    /**
     * AES/CBC/PKCS5Padding 解密
     * @param content 待解密字符串 需为十六进制字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun aesCBCDecrypt(content: String, password: String): String{
        val k = SecretKeySpec(password.toByteArray(), "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = IvParameterSpec("".toByteArray())
        c.init(Cipher.DECRYPT_MODE, k, iv)
        return String(c.doFinal(HexUtils.hexStringToBytes(content)))
    }

    /**
     * DES/CBC/PKCS5Padding 加密
     * @param content 待加密字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun desEncrypt(content: String, password: String): String{
        // DESKeySpec reads the first 8 bytes of the password and throws if fewer than 8 are
        // present.
        val spec = DESKeySpec(password.toByteArray())
        val skf = SecretKeyFactory.getInstance("DES")
        val secretKey = skf.generateSecret(spec)
        val c = Cipher.getInstance("DES/CBC/PKCS5Padding")
        // The same password bytes also serve as the IV, and DES in CBC mode requires an 8-byte IV.
        // For example, an 8-byte password such as abcdefgh works, while a 9-byte one supplies a
        // valid key but an IV that init rejects.
        val iv = IvParameterSpec(password.toByteArray())
        c.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        return HexUtils.bytesToHexString(c.doFinal(content.toByteArray()))
    }

    /**
     * DES/CBC/PKCS5Padding 解密
     * @param content 待解密字符串 需为十六进制字符串
     * @param password 密钥
     */
    @JvmStatic
    @Throws(Exception::class)
    fun desDecrypt(content: String, password: String): String{
        // Rebuilds exactly the key and IV used by desEncrypt, so decryption only succeeds with the
        // same 8-byte password.
        val spec = DESKeySpec(password.toByteArray())
        val skf = SecretKeyFactory.getInstance("DES")
        val secretKey = skf.generateSecret(spec)
        val c = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val iv = IvParameterSpec(password.toByteArray())
        c.init(Cipher.DECRYPT_MODE, secretKey, iv)
        return String(c.doFinal(HexUtils.hexStringToBytes(content)))
    }

    /**
     * 生成 公钥 和 私钥
     * @param keySize 密钥长度，建议 1024 或 2048
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getKeyPair(keySize: Int): KeyPair{
        // keySize is the modulus length in bits; the generator throws if the provider does not
        // support it.
        val keyGen = KeyPairGenerator.getInstance("RSA")
        keyGen.initialize(keySize)  // 1024 or 2048
        return keyGen.generateKeyPair()
    }

    /**
     * 获取公钥 Base64编码 事例
     * @param keyPair 公钥和私钥对
     */
    @JvmStatic
    fun getPublicKey(keyPair: KeyPair): String{
        // DEFAULT encoding inserts line breaks and a trailing newline, unlike the NO_WRAP output
        // of the RSA encrypt methods.
        return Base64.encodeToString(keyPair.public.encoded,
                Base64.DEFAULT)
    }

    /**
     * 获取私钥 Base64编码 事例
     * @param keyPair 公钥和私钥对
     */
    @JvmStatic
    fun getPrivateKey(keyPair: KeyPair): String{
        return Base64.encodeToString(keyPair.private.encoded,
                Base64.DEFAULT)
    }

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding, which is the form that
     * getPublicKey produces from PublicKey.encoded.
     */
    @JvmStatic
    @Throws(Exception::class)
    private fun string2PublicKey(pubStr: String): PublicKey{
        val keySpec = X509EncodedKeySpec(Base64.decode(pubStr,
                Base64.NO_WRAP))
        // From API 28 onward the factory comes from the default provider lookup; below that, the
        // overload that takes a provider argument is used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            KeyFactory.getInstance("RSA")
                    .generatePublic(keySpec)
        else
            KeyFactory.getInstance("RSA", "")
                    .generatePublic(keySpec)
    }

    /**
     * Expects Base64 of a PKCS#8 encoding, matching what getPrivateKey produces, and chooses a
     * factory by API level in the same way string2PublicKey does.
     */
    @JvmStatic
    @Throws(Exception::class)
    private fun string2PrivateKey(priStr: String): PrivateKey{
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(priStr,
                Base64.NO_WRAP))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            KeyFactory.getInstance("RSA")
                    .generatePrivate(keySpec)
        else
            KeyFactory.getInstance("RSA", "")
                    .generatePrivate(keySpec)
    }

    /**
     * RSA 公钥加密 事例
     * @param content 待加密字符串
     * @param key 公钥 Base64编码
     */
    @JvmStatic
    @Throws(Exception::class)
    fun rsaPublicEncrypt(content: String, key: String): String{
        val pubKey = string2PublicKey(key)
        // PKCS#1 padding limits the input to the modulus size minus 11 bytes. For a 2048-bit key
        // that is 256 - 11 = 245 bytes, and longer content makes doFinal throw
        // IllegalBlockSizeException.
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.ENCRYPT_MODE, pubKey)
        val out = c.doFinal(content.toByteArray())
        // The ciphertext is always as long as the modulus, so a 2048-bit key yields 256 bytes,
        // which encode to 344 Base64 characters.
        return Base64.encodeToString(out, Base64.NO_WRAP)

    }

    /**
     * RSA 公钥解密 事例
     * @param content 待解密字符串 Base64编码
     * @param key 公钥 Base64编码
     */
    @JvmStatic
    @Throws(Exception::class)
    fun rsaPublicDecrypt(content: String, key: String): String{
        val pubKey = string2PublicKey(key)
        // content must be the NO_WRAP Base64 output of rsaPrivateEncrypt made with the matching
        // private key.
        val entryBuffer = Base64.decode(content, Base64.NO_WRAP)
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.DECRYPT_MODE, pubKey)
        return String(c.doFinal(entryBuffer))
    }

    /**
     * RSA 私钥加密 事例
     * @param content 待加密字符串
     * @param key 私钥 Base64编码
     */
    @JvmStatic
    @Throws(Exception::class)
    fun rsaPrivateEncrypt(content: String, key: String): String{
        val priKey = string2PrivateKey(key)
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // Uses the private key for encryption, so the output is meant to be opened by
        // rsaPublicDecrypt with the paired public key; the same 245-byte limit for a 2048-bit key
        // applies.
        c.init(Cipher.ENCRYPT_MODE, priKey)
        val out = c.doFinal(content.toByteArray())
        return Base64.encodeToString(out, Base64.NO_WRAP)

    }

    /**
     * RSA 私钥解密 事例
     * @param content 待解密字符串 Base64编码
     * @param key 私钥 Base64编码
     */
    @JvmStatic
    @Throws(Exception::class)
    fun rsaPrivateDecrypt(content: String, key: String): String{
        val priKey = string2PrivateKey(key)
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.DECRYPT_MODE, priKey)
        // Expects the Base64 output of rsaPublicEncrypt. Decoding after init makes no difference
        // to the result, since the cipher only needs the bytes when doFinal runs.
        val entryBuffer = Base64.decode(content, Base64.NO_WRAP)
        return String(c.doFinal(entryBuffer))
    }
}
