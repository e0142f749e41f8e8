package app.config;

/**
 * Plain mutable holder with no validation; every field is null until its setter runs, and setters
 * accept null. Nothing is volatile or synchronized, so an instance shared across threads needs
 * outside synchronization.
 */
public class AppConfig {
    private String timezone;
    private String yearTag;
    /**
     * Exposed through setVendorId and getVendorId; there is no getVendor or setVendor pair.
     */
    private String vendor;
    private String orderId;
    private String modelName;
    private String localeTag;
    private String userAgent;
    private String firmware;
    private String region;
    private String zipCode;
    private String apiKey;
    private String cacheDir;
    private String gateway;
    private String clientId;
    private String imageUrl;
    private String fileName;
    private String authUrl;
    private String baseUrl;
    private String deviceType;
    private String password;
    private String deviceName;
    private String sessionToken;
    private String networkName;
    private String endpointUrl;
    private String eventName;
    private String groupName;
    private String jsonPayload;
    private String buildNumber;
    private String hostAddress;
    private String keyAlias;
    private String weekday;
    private String xmlHeader;
    private String queueName;

    public String getQueueName() {
        return queueName;
    }

    public String getRegion() {
        return region;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getJsonPayload() {
        return jsonPayload;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getGateway() {
        return gateway;
    }

    public void setOrderId(String val) {
        this.orderId = val;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setCacheDir(String val) {
        cacheDir = val;
    }

    public void setHostAddress(String val) {
        hostAddress = val;
    }

    public void setDeviceName(String val) {
        deviceName = val;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setFileName(String val) {
        fileName = val;
    }

    public void setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    public void setXmlHeader(String xmlHeader) {
        this.xmlHeader = xmlHeader;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setPassword(String val) {
        password = val;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The parameter name differs from the property; the value is stored unchanged as authUrl.
     */
    public void setAuthUrl(String mechanism) {
        authUrl = mechanism;
    }

    /**
     * As with setAuthUrl, the argument is stored unchanged as baseUrl whatever its parameter is
     * called.
     */
    public void setBaseUrl(String realm) {
        baseUrl = realm;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setYearTag(String yearTag) {
        this.yearTag = yearTag;
    }

    public void setModelName(String val) {
        modelName = val;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBuildNumber(String val) {
        buildNumber = val;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setLocaleTag(String localeTag) {
        this.localeTag = localeTag;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setVendorId(String vendorId) {
        this.vendor = vendorId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setUserAgent(String val) {
        userAgent = val;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The accessors are spelled TimeZone while the field is timezone; bean introspection sees the
     * property as timeZone.
     */
    public void setTimeZone(String timezone) {
        this.timezone = timezone;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public void setQueueName(String queue) {
        queueName = queue;
    }

    public String getXmlHeader() {
        return xmlHeader;
    }

    public void setRegion(String val) {
        region = val;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setApiKey(String key) {
        apiKey = key;
    }

    public String getPassword() {
        return password;
    }

    public void setJsonPayload(String payload) {
        jsonPayload = payload;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getYearTag() {
        return yearTag;
    }

    public String getModelName() {
        return modelName;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * Returns only groupName, so it is null until that is set, and no other field, including
     * password, apiKey or sessionToken, appears in the string.
     */
    @Override
    public String toString() {
        return groupName;
    }

    public String getLocaleTag() {
        return localeTag;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public String getVendorId() {
        return vendor;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTimeZone() {
        return timezone;
    }
}
