/*
 * Sign-up data for a new user, assembled through the nested Builder. The Builder's constructor
 * takes the area id, email, first and last name and password, and uses the password for both
 * password and repeatPassword. Birth date and the three communication flags are optional, and the
 * flags default to false. The api key comes from BaseRequestData.API_KEY and the application name
 * is fixed in the builder. Only five fields have getters.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class CreateUserData {

    private String apiKey;
    private String applicationName;
    private String birthDate;
    private String defaultAreaId;
    private String email;
    private String firstName;
    private String lastName;
    private String password;
    private String repeatPassword;
    private boolean emailCommunication;
    private boolean restAppEmailCommunication;
    private boolean smsPromotion;

    public String getBirthDate() {
        return birthDate;
    }

    public String getDefaultAreaId() {
        return defaultAreaId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CreateUserData() {
    }

    public static class Builder {

        /**
         * Initialised when the Builder is constructed, so BaseRequestData.API_KEY must already be
         * set by then; a later change does not reach existing builders.
         */
        private final String apiKey = BaseRequestData.API_KEY;
        /**
         * The same fixed value for every user created through this builder; there is no setter for
         * it.
         */
        private final String applicationName = "RestAppAnd";
        private String birthDate;
        private final String defaultAreaId;
        private final String email;
        private final String firstName;
        private final String lastName;
        private boolean emailCommunication;
        private final String password;
        private final String repeatPassword;
        private boolean restAppEmailCommunication;
        private boolean smsPromotion;

        public Builder(String defaultAreaId, String email, String firstName, String lastName, String password) {
            this.defaultAreaId = defaultAreaId;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.password = password;
            // repeatPassword is not a constructor parameter, so it can never differ from password.
            this.repeatPassword = password;
        }

        public Builder birthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder smsPromotion(boolean smsPromotion) {
            this.smsPromotion = smsPromotion;
            return this;
        }

        public Builder emailCommunication(boolean emailCommunication) {
            this.emailCommunication = emailCommunication;
            return this;
        }

        public Builder restAppEmailCommunication(boolean restAppEmailCommunication) {
            this.restAppEmailCommunication = restAppEmailCommunication;
            return this;
        }

        /**
         * Copies all twelve fields into a new instance on each call, so the builder can be reused.
         */
        public CreateUserData build() {
            CreateUserData createUserData = new CreateUserData();
            createUserData.apiKey = apiKey;
            createUserData.applicationName = applicationName;
            createUserData.birthDate = birthDate;
            createUserData.defaultAreaId = defaultAreaId;
            createUserData.email = email;
            createUserData.firstName = firstName;
            createUserData.lastName = lastName;
            createUserData.password = password;
            createUserData.repeatPassword = repeatPassword;
            createUserData.emailCommunication = emailCommunication;
            createUserData.restAppEmailCommunication = restAppEmailCommunication;
            createUserData.smsPromotion = smsPromotion;

            return createUserData;
        }
    }
}
