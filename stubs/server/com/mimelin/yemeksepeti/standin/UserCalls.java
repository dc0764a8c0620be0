package com.mimelin.yemeksepeti.standin;

import static com.mimelin.yemeksepeti.standin.StandInServer.CATALOG;
import static com.mimelin.yemeksepeti.standin.StandInServer.INVALID_PARAMETER;
import static com.mimelin.yemeksepeti.standin.StandInServer.RESTAURANT_APP;
import static com.mimelin.yemeksepeti.standin.StandInServer.refused;
import static com.mimelin.yemeksepeti.standin.StandInServer.USER_SERVICE;
import static com.mimelin.yemeksepeti.standin.StandInServer.resultSet;
import static com.mimelin.yemeksepeti.standin.StandInServer.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mimelin.yemeksepeti.standin.StandInServer.Fault;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Part of the services' stand-in ({@link StandInServer}): the UserService calls, the areas (CatalogService GetAreas) and the e-mail options.
 * The accounts are the data's "users"; a created one is added there, so that it can log in afterwards.
 */
class UserCalls {

    /** AuthServiceErrorType BusinessError: a request the rules refuse. */
    private static final int BUSINESS_ERROR = 4;

    private final StandInServer server;

    UserCalls(StandInServer server) {
        this.server = server;
        server.handle(CATALOG + "/GetAreas", request -> entry("areas",
                string(request.getAsJsonObject("ysRequest"), "CatalogName"), "catalog"));
        server.handle(RESTAURANT_APP + "/GetEmailOptions", request -> entry("emailOptions",
                string(request, "appId"), "application"));
        server.handle(USER_SERVICE + "/GetYSMainAgreementContent", request -> resultSet(server.data.get("agreement")));
        server.handle(USER_SERVICE + "/IsUserNameOrEmailAvailable", request -> resultSet(
                new JsonPrimitive(server.account("Email", string(request, "userNameOrEmail")) == null)));
        server.handle(USER_SERVICE + "/CreateUser", this::createUser);
        server.handle(USER_SERVICE + "/GetCurrentUserInfo", this::getCurrentUserInfo);
        server.handle(USER_SERVICE + "/UpdateUser", this::updateUser);
    }

    /** The entry under the key in the data's object of that name, as the ResultSet. */
    private JsonObject entry(String dataKey, String key, String what) throws Fault {
        JsonElement entry = server.data.getAsJsonObject(dataKey).get(key);
        if (entry == null) {
            throw new Fault(400, INVALID_PARAMETER, "Unknown " + what + ".");
        }
        return resultSet(entry);
    }

    private JsonElement createUser(JsonObject request) throws Fault {
        JsonObject userData = request.getAsJsonObject("userData");
        if (server.account("Email", string(userData, "Email")) != null) {
            throw new Fault(400, BUSINESS_ERROR, "This e-mail address is already registered.");
        }
        JsonObject account = new JsonObject();
        account.addProperty("UserId", "u-" + UUID.randomUUID());
        account.add("Email", userData.get("Email"));
        account.add("Password", userData.get("Password"));
        account.add("Name", userData.get("FirstName"));
        account.add("Surname", userData.get("LastName"));
        String birthDate = string(userData, "BirthDate");
        if (birthDate != null) {
            // "/Date(ms)/" in, the day as the services show it out.
            account.addProperty("BirthDate", new SimpleDateFormat("dd.MM.yyyy")
                    .format(new Date(Long.parseLong(birthDate.replaceAll("[^-0-9]", "")))));
        }
        account.add("EmailCommunication", userData.get("EmailCommunication"));
        account.add("RestAppEmailCommunication", userData.get("RestAppEmailCommunication"));
        server.data.getAsJsonArray("users").add(account);
        return resultSet(server.signIn(account));
    }

    private JsonElement getCurrentUserInfo(JsonObject request) throws Fault {
        JsonObject account = server.account("UserId", string(server.signedInUser(request), "UserId"));
        JsonObject info = new JsonObject();
        info.add("Email", account.get("Email"));
        info.add("FirstName", account.get("Name"));
        info.add("LastName", account.get("Surname"));
        info.add("BirthDate", account.get("BirthDate"));
        info.add("EmailCommunication", account.get("EmailCommunication"));
        info.add("RestAppEmailCommunication", account.get("RestAppEmailCommunication"));
        return resultSet(info);
    }

    private JsonElement updateUser(JsonObject request) throws Fault {
        JsonObject user = server.signedInUser(request);
        JsonObject userData = request.getAsJsonObject("userData");
        if (string(userData, "FirstName").trim().isEmpty() || string(userData, "LastName").trim().isEmpty()) {
            return refused(new JsonPrimitive(false), "Name and surname are required.");
        }
        JsonObject account = server.account("UserId", string(user, "UserId"));
        account.add("Name", userData.get("FirstName"));
        account.add("Surname", userData.get("LastName"));
        account.add("EmailCommunication", userData.get("EmailCommunication"));
        account.add("RestAppEmailCommunication", userData.get("RestAppEmailCommunication"));
        // The session shows the new name too (GetUserByToken).
        user.add("Name", account.get("Name"));
        user.add("Surname", account.get("Surname"));
        return resultSet(new JsonPrimitive(true));
    }
}
