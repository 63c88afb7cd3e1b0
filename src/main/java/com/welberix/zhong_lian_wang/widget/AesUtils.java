/*
 * Wraps AES in CBC mode with PKCS5 padding for byte arrays, strings and Base64 text. Keys and IVs
 * are built from strings that createKey and createIV pad with spaces or cut to 16 characters. The
 * encrypt helpers that take key and IV parameters use caller values, while encryptString2Base64
 * and every decrypt helper use the class's own key and IV constants. The core encrypt and decrypt
 * calls catch exceptions, print them and return null instead of throwing, so callers must check
 * results for null.
 */
package com.welberix.zhong_lian_wang.widget;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RequiresApi(api = Build.VERSION_CODES.FROYO)
public class AesUtils {
    /**
     * With PKCS5 padding the ciphertext is always whole 16-byte blocks: a 5-byte input gives 16
     * bytes, and a 16-byte input gives 32 because a full padding block is added.
     */
    private static final String CipherMode = "AES/CBC/PKCS5Padding";
    //向量
    private static final String iv = "AES_IV_16_CHARS_";
    //秘钥
    private static final String key = "AES_KEY_16_CHARS";

    // 创建密钥
    private static SecretKeySpec createKey(String password) {
        // A null password is treated as empty and then padded like any other short value.
        if (password == null) {
            password = "";
        }
        StringBuffer sb = new StringBuffer(16);

        sb.append(password);

        // Pads with spaces up to 16 characters, e.g. "abc" becomes "abc" followed by 13 spaces.
        while (sb.length() < 16) {
            sb.append(" ");
        }

        // Longer input is cut, so a 20-character password keeps only its first 16 characters.
        if (sb.length() > 16) {
            sb.setLength(16);
        }
        byte[] data;
        data = null;
        try {
            // 16 ASCII characters encode to 16 UTF-8 bytes, which gives an AES-128 key.
            data = sb.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SecretKeySpec key = new SecretKeySpec(data, "AES");

        return key;
    }

    // 创建向量
    private static IvParameterSpec createIV(String ivdata) {
        // Same null, pad and trim rule as createKey; CBC needs a 16-byte IV, which 16 ASCII
        // characters give.
        if (ivdata == null) {
            ivdata = "";
        }
        StringBuffer sb = new StringBuffer(16);
        sb.append(ivdata);
        while (sb.length() < 16) {
            sb.append(" ");
        }
        if (sb.length() > 16) {
            sb.setLength(16);
        }
        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IvParameterSpec iv = new IvParameterSpec(data);
        return iv;

    }


    // 加密
    public static byte[] encryptByte2Byte(byte[] bt, String encryptKey, String encryptIV) {
        // Stays null when key setup or encryption fails; the exception is only printed.
        byte[] encryptedData = null;

        try {
            SecretKeySpec key = createKey(encryptKey);
            //加密/解密 算法/工作模式/填充模式
            Cipher cipher = Cipher.getInstance(CipherMode);

            IvParameterSpec iv = createIV(encryptIV);

            // Key and IV are rebuilt on every call, so the same input with the same key and IV
            // strings always yields the same ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            encryptedData = cipher.doFinal(bt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    public static String encryptByte2String(byte[] bt, String encryptKey, String encryptIV) {
        // Turns the raw ciphertext bytes into a String with the platform's default charset.
        return new String(encryptByte2Byte(bt, encryptKey, encryptIV));
    }

    public static String encryptByte2Base64(byte[] bt, String encryptKey, String encryptIV) {
        // Base64.DEFAULT wraps output lines at 76 characters and ends with a newline, so the
        // result may contain line breaks.
        return new String(Base64.encode(encryptByte2Byte(bt, encryptKey, encryptIV), Base64.DEFAULT));
    }

    public static byte[] encryptString2Byte(String str, String encryptKey, String encryptIV) {
        byte[] bt = null;
        try {
            // The string is encoded as UTF-8; a null str is caught here and leaves bt null, which
            // then fails inside encryptByte2Byte's own try and yields null.
            bt = str.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptByte2Byte(bt, encryptKey, encryptIV);
    }

    public static String encryptString2String(String str, String encryptKey, String encryptIV) {
        byte[] bt = null;
        try {
            bt = str.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same UTF-8 step as encryptString2Byte, followed by the default-charset conversion used
        // in encryptByte2String.
        return new String(encryptByte2Byte(bt, encryptKey, encryptIV));
    }

    public static String encryptString2Base64(String str) {
        byte[] bt = null;
        try {
            bt = str.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the class constants as key and IV, so the constant-key decrypt helpers below
        // reverse this output once it is Base64-decoded.
        bt = encryptByte2Byte(bt, key, iv);

        return new String(Base64.encode(bt, Base64.DEFAULT));
    }

    // 解密
    public static byte[] decryptByte2Byte(byte[] bt) {
        byte[] decrypted = null;

        try {
            // Key and IV come from the class constants through createKey and createIV, the same
            // path encryptString2Base64 uses.
            SecretKeySpec key = createKey(AesUtils.key);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, key, createIV(iv));

            // A wrong key, altered data or a length that is not a multiple of 16 makes doFinal
            // throw, and the method returns null.
            decrypted = cipher.doFinal(bt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }

    public static byte[] decryptString2Byte(String str) {
        byte[] bt = null;
        try {
            // The UTF-8 bytes of str are decrypted directly, so str must carry the ciphertext
            // bytes as characters rather than Base64 text.
            bt = str.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        bt = decryptByte2Byte(bt);

        return bt;
    }

    public static byte[] decryptBase642Byte(String str) {
        byte[] bt = null;
        try {
            // Text from encryptString2Base64 decodes back to ciphertext here; a decode error is
            // only printed.
            bt = Base64.decode(str, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bt = decryptByte2Byte(bt);
        return bt;
    }

    public static String decryptByte2String(byte[] bt) {

        // Decrypts first, then reads the plaintext bytes as UTF-8.
        bt = decryptByte2Byte(bt);

        String content = null;
        try {
            content = new String(bt, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String decryptBase642String(String base64Str) {
        String decryptData = null;
        SecretKeySpec key = null;
        IvParameterSpec iv = null;
        Cipher cipher = null;
        try {
            byte[] bt;
            bt = Base64.decode(base64Str, Base64.DEFAULT);
            // Unlike the helpers above, key and IV come straight from the constants' bytes in the
            // platform charset, skipping createKey's pad-or-trim step.
            key = new SecretKeySpec(AesUtils.key.getBytes(), "AES");
            iv = new IvParameterSpec(AesUtils.iv.getBytes());
            cipher = Cipher.getInstance(CipherMode);//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] encryptedData = cipher.doFinal(bt);
            // Any failure, whether bad Base64, bad padding or a wrong key, leaves decryptData
            // null.
            decryptData = new String(encryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

    //方法2
    public static String Decrypt(String src) {
        try {

            // Same decryption as decryptBase642String but with explicit UTF-8 key and IV bytes;
            // both catch blocks print the error and fall through to return null.
            SecretKeySpec rawKey = new SecretKeySpec(key.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, rawKey, new IvParameterSpec(iv.getBytes("utf-8")));

            byte[] enc = Base64.decode(src, android.util.Base64.DEFAULT);
            try {
                byte[] result = cipher.doFinal(enc);
                return new String(result, "utf-8"); // 明文
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return null;
    }


}
