package com.mimelin.yemeksepeti.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.model.YsUser;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.config.Constants;
import com.mimelin.yemeksepeti.app.util.config.Endpoints;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Static helpers shared by the screens and managers: request data, text checks for the payment
 * form, image addresses and the standard error toasts and alerts.
 */
public class Utils {

    private static final int CARD_NUMBER_LENGTH = 16;
    private static final int CARD_NAME_MAX_LENGTH = 20;

    private Utils() {
    }

    /**
     * Builds the common request part from the stored user token, catalog and culture. The token is
     * null while no user is stored; an unset catalog falls back to the default one.
     */
    public static BaseRequestData createBaseRequestData(AppDataManager appDataManager) {
        YsUser user = appDataManager.getUser();
        String token = user == null ? null : user.getToken();
        String catalogName = appDataManager.getCatalogName();
        if (isEmpty(catalogName)) {
            catalogName = BaseRequestData.DEFAULT_CATALOG_NAME;
        }
        return new BaseRequestData.Builder(token, catalogName, appDataManager.getCulture()).build();
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Keeps the digits only, e.g. "(532) 123 45 67" gives "5321234567". Never returns null.
     */
    public static String getPlainNumberString(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * A card number is 16 digits whose Luhn checksum is a multiple of 10.
     */
    public static boolean isCardNumberValid(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("[0-9]{" + CARD_NUMBER_LENGTH + "}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            // Every second digit from the right is doubled, and a two-digit result adds its digits.
            int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * A security number (CVV) is exactly 3 digits.
     */
    public static boolean isSecurityNumberValid(String securityNumber) {
        return securityNumber != null && securityNumber.matches("[0-9]{3}");
    }

    /**
     * A card name is at most 20 letters, digits and spaces (as the card name field's filters let
     * through), with at least one letter or digit.
     */
    public static boolean isCardNameValid(String cardName) {
        if (cardName == null || cardName.length() > CARD_NAME_MAX_LENGTH) {
            return false;
        }
        boolean hasLetterOrDigit = false;
        for (int i = 0; i < cardName.length(); i++) {
            char c = cardName.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hasLetterOrDigit = true;
            } else if (!Character.isSpaceChar(c)) {
                return false;
            }
        }
        return hasLetterOrDigit;
    }

    /**
     * Text colour for an order rate from 1 to 10: green from 8, orange from 5, red below.
     */
    public static int getRateColor(int rate) {
        if (rate >= 8) {
            return 0xFF2E7D32;
        } else if (rate >= 5) {
            return 0xFFE65100;
        }
        return 0xFFC62828;
    }

    /**
     * Full address of the large version of an image: a path on the image host, or a scheme-less
     * "//host/path" address that gets the app's protocol. The size key goes before the file
     * extension, e.g. "/logos/12.png" gives IMAGE_DOWNLOAD_BASE_URL + "/logos/12_big.png".
     */
    public static String getImageUrl(String imagePath) {
        String url = imagePath.startsWith("//") ? Constants.DEFAULT_HTTP_PROTOCOL + imagePath
                : ServiceManager.host(Endpoints.IMAGE_DOWNLOAD_BASE_URL) + imagePath;
        int extensionStart = url.lastIndexOf('.');
        if (extensionStart > url.lastIndexOf('/')) {
            return url.substring(0, extensionStart) + Constants.IMAGE_DOWNLOAD_SIZE_KEY + url.substring(extensionStart);
        }
        return url + Constants.IMAGE_DOWNLOAD_SIZE_KEY;
    }

    /**
     * Region ids of the user's addresses, in address order. A null list gives an empty set.
     */
    public static Set<String> extractUserAreasFromAddresses(List<UserAddress> userAddresses) {
        Set<String> areaIds = new LinkedHashSet<>();
        if (userAddresses != null) {
            for (UserAddress userAddress : userAddresses) {
                if (userAddress.getRegionId() != null) {
                    areaIds.add(userAddress.getRegionId());
                }
            }
        }
        return areaIds;
    }

    /**
     * Alert with an OK button for a call that failed without a server message.
     */
    public static void onDataExceptionAlert(Activity activity, String message) {
        BaseActivity.showAlertDialog(activity, null, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null);
    }

    /**
     * Toast for a call that failed without a server message.
     */
    public static void onDataExceptionToast(Context context, String message) {
        BaseActivity.showCentralToast(context, message, true);
    }

    /**
     * Toast of the server's message for a failed call: the friendly text, or the plain
     * notification when there is no friendly text.
     */
    public static void onDataFailToast(Context context, String friendlyNotification, String notification) {
        BaseActivity.showCentralToast(context, isEmpty(friendlyNotification) ? notification : friendlyNotification, true);
    }
}
