/*
 * Answers two permission questions from the shared app context, reading the config flags and the
 * current user on every call rather than caching them.
 */
package com.almerel.weichat.ui.base;

public class PrivilegeChecker {

    private AppContext appContext;

    PrivilegeChecker(AppContext appContext) {
        this.appContext = appContext;
    }

    public boolean isSpecialPermitted() {
        return appContext.getConfig().specialPermitForOrdinary && appContext.getUser().isOrdinaryUser();
    }

    public boolean isExtendedPermitted() {
        // Because && binds tighter than ||, this reads as forAll || (forOrdinary && ordinary), so
        // with forAll set every user passes.
        return appContext.getConfig().extendedPermitForAll
                || appContext.getConfig().extendedPermitForOrdinary && appContext.getUser().isOrdinaryUser();
    }
}
