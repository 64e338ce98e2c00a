package unnamed;

/**
 * 文件名生成器：以 url 的 hash 作为文件基本名
 */
public class NameProvider {

    public String generate(String url) {
        // The name can start with a minus sign, different urls can share a name, and a null url
        // throws.
        return String.valueOf(url.hashCode());
    }
}
