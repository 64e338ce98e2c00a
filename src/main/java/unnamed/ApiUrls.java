/*
 * Builds three user endpoint URLs from AppContextHolder.baseUrl once, when the interface
 * initialises, so later baseUrl changes are not picked up.
 */
package unnamed;

public interface ApiUrls {
    String touristLoginUrl = AppContextHolder.baseUrl + "/xyx_sdk/user/tourist_login";
    String refreshTokenUrl = AppContextHolder.baseUrl + "/xyx_sdk/user/refresh_token";
    String authLoginUrl = AppContextHolder.baseUrl + "/xyx_sdk/user/auth_login";
}
