// Stand-in for the ConnectSDK library (not served): what discovery learned about one service of a TV.
package com.connectsdk.service.config;

public class ServiceDescription {
    private String serviceID;
    private String ipAddress;
    private int port;
    private String uuid;
    private String friendlyName;
    private String manufacturer;
    private String modelName;

    public ServiceDescription(String serviceID, String uuid, String ipAddress, int port) {
        this.serviceID = serviceID;
        this.uuid = uuid;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getServiceID() { return serviceID; }

    public String getIpAddress() { return ipAddress; }

    public int getPort() { return port; }

    public String getUUID() { return uuid; }

    public String getFriendlyName() { return friendlyName; }

    public void setFriendlyName(String friendlyName) { this.friendlyName = friendlyName; }

    public String getManufacturer() { return manufacturer; }

    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

    public String getModelName() { return modelName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

}
