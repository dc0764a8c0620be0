package com.mimelin.yemeksepeti.standin;

/**
 * Part of the services' stand-in ({@link StandInServer}): the UserService calls, the areas (CatalogService GetAreas) and the e-mail options.
 */
class UserCalls {

    private final StandInServer server;

    UserCalls(StandInServer server) {
        this.server = server;
    }
}
