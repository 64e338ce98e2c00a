package unnamed;

/**
 * A task on one file: its path, a tag that tells tasks apart, and its listener.
 */
public abstract class BaseFileTask {

    public String path;
    /**
     * Any object; getTag hands back exactly what was set.
     */
    public Object tag;
    public FileTaskListener listener;

    public void setPath(String path) {
        this.path = path;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setListener(FileTaskListener listener) {
        this.listener = listener;
    }

    /**
     * The setters only store values and check nothing.
     */
    public abstract void start();
}
