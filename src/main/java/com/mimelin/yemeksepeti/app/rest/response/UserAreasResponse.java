/*
 * Lists the Area records tied to the user, and falls back to an immutable empty list when none
 * were decoded.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.mimelin.yemeksepeti.app.rest.model.Area;

import java.util.Collections;
import java.util.List;

public final class UserAreasResponse extends WebServicesResponse {

    /**
     * Has no SerializedName, so its JSON key follows the field name under the Gson naming policy
     * in use.
     */
    List<Area> resultSet;

    public UserAreasResponse() {
    }

    public List<Area> getUserAreas() {
        return resultSet == null ? Collections.<Area>emptyList() : resultSet;
    }

}
