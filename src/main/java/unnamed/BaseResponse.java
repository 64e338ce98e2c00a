package unnamed;

/**
 * Base of the game centre server's answers; each answer adds its own data.
 */
public class BaseResponse {
}
