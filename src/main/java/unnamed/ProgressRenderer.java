package unnamed;

public interface ProgressRenderer {
    void render(int progress);
}
