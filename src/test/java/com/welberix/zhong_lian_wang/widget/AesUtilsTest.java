package com.welberix.zhong_lian_wang.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AesUtilsTest {

    /** AES/CBC with the app's key and IV, Base64 with Android's trailing line break, as login and register send it. */
    @Test
    public void passwordIsSentAsBase64OfAesCbc() {
        assertEquals("lmlGH+FZBS5zM+6l8LsFUQ==\n", AesUtils.encryptString2Base64("Abc12345"));
    }

    /** What the server sends encrypted (a handler's ID number) comes back as typed. */
    @Test
    public void decryptsWhatItEncrypts() {
        assertEquals("110101199001011234", AesUtils.decryptBase642String(AesUtils.encryptString2Base64("110101199001011234")));
    }
}
