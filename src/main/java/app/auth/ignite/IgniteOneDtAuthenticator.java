/*
 * Receives the result of a one-DT fetch through OneDtCallback and writes it into a shared
 * IgniteManager. An error, or an empty blob, sets the manager's errorFlag. A non-empty blob is
 * cached, mapped to a OneDtEntity, kept on the manager and, when an entity handler exists, pushed
 * into that handler. Both callbacks do nothing at all while manager is null.
 */
package app.auth.ignite;

import android.text.TextUtils;

import com.digitalturbine.ignite.authenticator.events.ErrorCode;
import com.digitalturbine.ignite.authenticator.events.EventName;
import com.digitalturbine.ignite.authenticator.events.EventReporter;
import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import entity.OneDtEntity;
import entity.SessionEntityHandler;

import handler.AuthHandler;
import handler.EntityHandler;

import manager.IgniteManager;

import callback.OneDtCallback;

import logging.Log;

public final class IgniteOneDtAuthenticator
        implements OneDtCallback {
    public IgniteManager manager;
    public AuthHandler authHandler;
    public IIgniteServiceAPI serviceApi;

    @Override
    public final void onOneDtError(String error) {
        if (manager != null) {
            Log.info("%s : on one dt error", "OneDTAuthenticator");
            manager.errorFlag.set(true);
            if (manager.entityHandler != null) {
                Log.error("%s : on one dt error : %s", "IgniteManager", error);
            }
        }
    }

    @Override
    public final void onOneDtEntity(String oneDtBlob) {
        if (manager != null) {
            // TextUtils.isEmpty treats null and "" alike, so both report ONE_DT_EMPTY_ENTITY and
            // return before anything is cached or mapped.
            if (TextUtils.isEmpty(oneDtBlob)) {
                Log.info("%s : on one dt error", "OneDTAuthenticator");
                manager.errorFlag.set(true);
                if (manager.entityHandler != null) {
                    Log.error("%s : on one dt error : %s", "IgniteManager", "One DT is empty");
                }
                EventReporter.report(EventName.RAW_ONE_DT_ERROR,
                        "error_code", ErrorCode.ONE_DT_EMPTY_ENTITY.getCode());
                return;
            }
            // The raw blob is stored before mapping, so it stays cached even if mapOneDtEntity
            // throws.
            manager.oneDtCache.store(oneDtBlob);
            // The mapped entity is kept on the manager whether or not an entity handler is present
            // yet.
            OneDtEntity entity = manager.oneDtEntity = manager.entityHelper.mapOneDtEntity(oneDtBlob);
            EntityHandler entityHandler = manager.entityHandler;
            if (entityHandler != null) {
                // The cast requires the manager's handler to be a SessionEntityHandler; any other
                // EntityHandler throws ClassCastException here.
                SessionEntityHandler sessionHandler = (SessionEntityHandler) entityHandler;
                Log.info("%s : setting one dt entity", "IgniteManager");
                sessionHandler.entity = entity;
            }
        }
    }

    public IgniteOneDtAuthenticator(IIgniteServiceAPI serviceApi,
                                    IgniteManager igniteManager) {
        manager = igniteManager;
        // AuthHandler is given this before serviceApi is assigned on the next line.
        authHandler = new AuthHandler(this);
        this.serviceApi = serviceApi;
    }
}
