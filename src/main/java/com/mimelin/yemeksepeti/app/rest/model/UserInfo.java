/*
 * Read-only profile of the signed-in user: names, contact numbers, email, city, language, default
 * area, register and last logon moments, account status and type, and contact preference flags.
 * Dates and times are split into separate string fields, so a caller must join and parse them to
 * get one moment. The class has no constructor or setters, so values come only from how instances
 * are filled elsewhere.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class UserInfo {

    /**
     * Account status and user type are int codes with no mapping shown here; a missing value reads
     * as 0.
     */
    private int accountStatus;
    private String applicationName;
    /**
     * The date and its time are separate strings, like lastLogonDate with lastLogonTime and
     * registerDate with registerTime.
     */
    private String birthDate;
    private String birthTime;
    private String city;
    private String company;
    private String defaultAreaId;
    private String defaultLanguage;
    private String email;
    private String fax;
    private String faxExtension;
    private String firstName;
    /**
     * A separate flag, not derived from birthDate, so the two can disagree; read both before
     * trusting the date.
     */
    private boolean hasBirthDate;
    private String lastLogonDate;
    private String lastLogonTime;
    private String lastName;
    private String mobilePhone;
    private String registerDate;
    private String registerTime;
    /**
     * All contact preference flags default to false, so a missing value looks the same as an
     * opt-out.
     */
    private boolean smsPromotion;
    private boolean emailCommunication;
    private boolean emailCampaign;
    private boolean emailNews;
    private boolean emailPromotion;
    private boolean restAppEmailCommunication;
    private String telephoneExtension;
    private String telephoneNumber;
    private String userFriendlyId;
    private String userId;
    private String userName;
    private int userType;

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getDefaultAreaId() {
        return defaultAreaId;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailCampaign() {
        return emailCampaign;
    }

    public boolean isEmailNews() {
        return emailNews;
    }

    public boolean isEmailPromotion() {
        return emailPromotion;
    }

    public String getFax() {
        return fax;
    }

    public String getFaxExtension() {
        return faxExtension;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * The getter name follows the field, giving isHasBirthDate.
     */
    public boolean isHasBirthDate() {
        return hasBirthDate;
    }

    public String getLastLogonDate() {
        return lastLogonDate;
    }

    public String getLastLogonTime() {
        return lastLogonTime;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public boolean isSmsPromotion() {
        return smsPromotion;
    }

    public String getTelephoneExtension() {
        return telephoneExtension;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getUserFriendlyId() {
        return userFriendlyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isEmailCommunication() {
        return emailCommunication;
    }

    /**
     * This flag is kept apart from the general emailCommunication flag; this class sets no rule
     * linking the two.
     */
    public boolean isRestAppEmailCommunication() {

        return restAppEmailCommunication;
    }
}
