/*
 * Robolectric tests that pin the text rules of Utils. They check card numbers (length and Luhn
 * checksum), the security number and card name checks, digit stripping of formatted numbers, and
 * how an image path becomes the URL of its large image. Shared singletons are reset after each
 * test, so host settings made by one test do not carry into the next.
 */
package com.mimelin.yemeksepeti.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mimelin.yemeksepeti.app.AppTestSupport;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.util.config.Endpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text rules of Utils that the payment form, the phone fields and the order history rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @After
    public void tearDown() throws Exception {
        // The expected image URL is built from the host the app is pointed at, so singletons must
        // be reset here to keep that setting out of later tests.
        AppTestSupport.resetSingletons();
    }

    @Test
    public void cardNumberNeedsSixteenDigitsWithLuhnChecksum() {
        // Both are 16-digit numbers whose Luhn sum is a multiple of 10, so they pass.
        assertTrue(Utils.isCardNumberValid("4111111111111111"));
        assertTrue(Utils.isCardNumberValid("5555555555554444"));
        // One digit changed breaks the checksum.
        assertFalse(Utils.isCardNumberValid("4111111111111121"));
        assertFalse(Utils.isCardNumberValid("5555555555554445"));
        // Checksum still right, length wrong.
        assertFalse(Utils.isCardNumberValid("04111111111111111"));
        // One digit short fails whatever its checksum.
        assertFalse(Utils.isCardNumberValid("411111111111111"));
        // The validator does not strip spaces, so formatted input must go through
        // getPlainNumberString first.
        assertFalse(Utils.isCardNumberValid("4111 1111 1111 1111"));
        assertFalse(Utils.isCardNumberValid("411111111111111a"));
        // Empty and null input give false rather than throwing.
        assertFalse(Utils.isCardNumberValid(""));
        assertFalse(Utils.isCardNumberValid(null));
    }

    @Test
    public void securityNumberIsThreeDigits() {
        // A leading zero is kept, so the value is checked as a string of three digits, not as a
        // number.
        assertTrue(Utils.isSecurityNumberValid("037"));
        assertFalse(Utils.isSecurityNumberValid("12"));
        assertFalse(Utils.isSecurityNumberValid("1234"));
        assertFalse(Utils.isSecurityNumberValid("12a"));
        assertFalse(Utils.isSecurityNumberValid(null));
    }

    @Test
    public void cardNameIsUpToTwentyLettersDigitsAndSpaces() {
        assertTrue(Utils.isCardNameValid("My card 2"));
        // Turkish letters count as letters, and this name is exactly 20 characters
        // (5+1+6+1+5+1+1), so it passes; the next line adds one character and fails.
        assertTrue(Utils.isCardNameValid("Çağrı Öztürk kartı 1"));
        assertFalse(Utils.isCardNameValid("Çağrı Öztürk kartı 12"));
        assertFalse(Utils.isCardNameValid("my-card"));
        // A name of spaces only is refused, just like the empty name.
        assertFalse(Utils.isCardNameValid("   "));
        assertFalse(Utils.isCardNameValid(""));
    }

    @Test
    public void plainNumberStringKeepsDigitsOnly() {
        // Brackets and spaces are dropped, so "(532) 123 45 67" gives its ten digits.
        assertEquals("5321234567", Utils.getPlainNumberString("(532) 123 45 67"));
        assertEquals("41111111", Utils.getPlainNumberString("4111 1111"));
        // Input with no digits gives the empty string, not null.
        assertEquals("", Utils.getPlainNumberString("abc"));
    }

    @Test
    public void imageUrlPointsAtTheLargeImage() {
        // The image host, or the stand-in when a test before this one has pointed the app at it.
        String images = ServiceManager.host(Endpoints.IMAGE_DOWNLOAD_BASE_URL);
        // "_big" is inserted before the extension, and the image host is put in front of the path.
        assertEquals(images + "/logos/12_big.png", Utils.getImageUrl("/logos/12.png"));
        // The dot in "v1.2" is in a folder name, not in the last segment, so "_big" is simply
        // appended.
        assertEquals(images + "/v1.2/logo_big", Utils.getImageUrl("/v1.2/logo"));
        // A path starting with "//" gets "https:" in front instead of the image host.
        assertEquals("https://cdn.example/a/b_big.jpg", Utils.getImageUrl("//cdn.example/a/b.jpg"));
    }
}
