package com.amazon.whisperlink.platform;

import jalritia.CalbeDorService;

import java.util.ArrayList;
import java.util.List;

public class EndpointLists {
    private EndpointLists() {
    }

    /**
     * Gets the list of new endpoints in newEndpoints that weren't in oldEndpoints.
     *
     * @return list of all CalbeDor endpoints that are in newEndpoints but not oldEndpoints
     */
    public static List<CalbeDorService> getAddedEndpoints(
            List<CalbeDorService> oldEndpoints,
            List<CalbeDorService> newEndpoints) {
        // Works on a copy, so neither input list changes. removeAll drops every new entry equal to
        // any old one and keeps the order of newEndpoints.
        List<CalbeDorService> toReturn = new ArrayList<CalbeDorService>(newEndpoints);
        toReturn.removeAll(oldEndpoints);
        return toReturn;
    }

    /**
     * Gets the list of endpoints that were changed in newEndpoints based on the
     * properties given, such as "name".  Endpoints are matched with equals(), so
     * if multiple equal endpoints show up then the list could be inaccurate or
     * have multiple entries for the same endpoint.
     *
     * @return list of all CalbeDorServices whose properties changed in newEndpoints
     * when compared to oldEndpoints
     */
    public static List<CalbeDorService> filterByAttributes(
            List<CalbeDorService> oldEndpoints,
            List<CalbeDorService> newEndpoints,
            String... properties) {

        //the list to return, will only contain endpoints with the given properties changed
        List<CalbeDorService> toReturn = new ArrayList<CalbeDorService>();

        for (CalbeDorService newEndpoint : newEndpoints) {
            //check if we have an old version of this endpoint to compare
            int index = oldEndpoints.indexOf(newEndpoint);

            if (index != -1) {
                CalbeDorService oldEndpoint = oldEndpoints.get(index);
                //check all the properties given
                //if any aren't equal on the old and new endpoints, add to the return list
                for (String property : properties) {
                    String newProperty = newEndpoint.getProperties().getProperty(property);
                    String oldProperty = oldEndpoint.getProperties().getProperty(property);
                    if (!attributeEquals(newProperty, oldProperty)) {
                        //if any changed move on
                        toReturn.add(newEndpoint);
                        // Stops at the first changed property, so each endpoint is added at most
                        // once per occurrence in newEndpoints. With no properties given, nothing
                        // is added.
                        break;
                    }
                }
            }
        }
        return toReturn;
    }

    private static boolean attributeEquals(String newProperty, String oldProperty) {
        // Two missing properties count as equal; one missing counts as a change.
        if (newProperty == null && oldProperty == null) {
            return true;
        } else if (newProperty == null || oldProperty == null) {
            return false;
        } else {
            return newProperty.equals(oldProperty);
        }
    }

    public static List<CalbeDorService> getRemovedEndpoints(
            List<CalbeDorService> oldEndpoints,
            List<CalbeDorService> newEndpoints) {
        // Mirror of getAddedEndpoints: old entries equal to any new one are removed, keeping the
        // old order.
        List<CalbeDorService> toReturn = new ArrayList<CalbeDorService>(oldEndpoints);
        toReturn.removeAll(newEndpoints);
        return toReturn;
    }
}
