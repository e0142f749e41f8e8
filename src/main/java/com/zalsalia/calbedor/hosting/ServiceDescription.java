/*
 * Describes a hosted service by name, port, identifier, an encryption flag and a security level,
 * filled in through the nested Builder. The constructor copies each Builder field through the
 * Builder's static getters, so later changes to the Builder do not alter a description already
 * built. The encryption flag and the security level are stored independently, and nothing here
 * keeps them consistent with each other.
 */
package com.zalsalia.calbedor.hosting;

import app.connection.ServiceCapability;

public class ServiceDescription {
	
	 /**
	  * Maps each security level to the integer of the ServiceCapability constant with the same
	  * name, returned by getValue.
	  */
	 public enum Security {
	        NO_ENCRYPTION (ServiceCapability.NO_ENCRYPTION.getValue()),
	        AUTHENTICATED_EXTERNAL_ENCRYPTION (ServiceCapability.AUTHENTICATED_EXTERNAL_ENCRYPTION.getValue());
		 
		 
        Security(int value){
			this.value = value;
        	
        }
        public int getValue() {
			return this.value;
		}
		
		public int value;

    }

	public final String serviceName;
    public final Short port;
    public final boolean encrypted;
    public final String serviceId;
    public final Security security;

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Performs no checks: an unset service name or id arrives as null, and a null passed to
     * setPort or setSecurity is kept as is.
     */
    public ServiceDescription(Builder builder) throws IllegalStateException {
        this.serviceName = Builder.getServiceName(builder);
        this.port = Builder.getPort(builder);
        this.encrypted = Builder.isEncrypted(builder);
        this.serviceId = Builder.getServiceId(builder);
        this.security = Builder.getSecurity(builder);

    }

    public Security getSecurity() {
        return security;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Short getPort() {
        return port;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Each setter returns the same Builder so calls chain, e.g. new
     * Builder().setServiceName(n).setPort((short) 80).build(); security defaults to NO_ENCRYPTION
     * when not set.
     */
    public static class Builder{
        /**
         * The service name.
         */
        public String serviceName;

        /**
         * The port number of this service. Default is 0.
         */
        public Short port = 0;

        /**
         * Specify whether this service should be encrypted. Default is false.
         */
        public boolean encrypted = false;

        public String serviceId;


        public Security security = Security.NO_ENCRYPTION;

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
			this.encrypted = encrypted;
            return this;
        }

        public Builder setSecurity(Security security) {
            this.security = security;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setPort(Short port) {
            this.port = port;
            return this;
        }


        /**
         * These static getters are what the ServiceDescription constructor reads, one per field.
         */
        public static String getServiceName(Builder builder) {
            return builder.serviceName;
        }

        public static Short getPort(Builder builder) {
            return builder.port;
        }

        public static boolean isEncrypted(Builder builder){
            return builder.encrypted;
        }


        public static String getServiceId(Builder builder) {
            return builder.serviceId;
        }
        
        public static Security getSecurity(Builder builder) {
        	return builder.security;
		}

        /**
         * May be called more than once; each call yields a new description from the Builder's
         * current values.
         */
        public ServiceDescription build() throws IllegalStateException{
            return new ServiceDescription(this);
        }
    }


}
