package unnamed;

/**
 * 3x3 矩阵，m 按行存放：(row, col) 在 m[row * 3 + col]
 */
public class Matrix3 {
    public double[] m = new double[9];

    public double get(int row, int col) {
        // Rows and columns run 0 to 2, e.g. (1, 2) is m[5]; an out-of-range pair such as (0, 4)
        // reaches another entry.
        return m[row * 3 + col];
    }

    public void set(int row, int col, double value) {
        m[row * 3 + col] = value;
    }

    public void setZero() {
        for (int i = 0; i < 9; i++) {
            m[i] = 0;
        }
    }

    /**
     * Writes value on the diagonal; the other entries are left as they are.
     */
    public void setDiagonal(double value) {
        m[0] = m[4] = m[8] = value;
    }

    public void setIdentity() {
        setZero();
        setDiagonal(1.0);
    }

    public void setColumn(int col, Vector3 v) {
        // Column col fills m[col], m[col+3] and m[col+6]; e.g. column 1 fills m[1], m[4], m[7].
        m[col] = v.x;
        m[col + 3] = v.y;
        m[col + 6] = v.z;
    }

    /**
     * out must be another matrix: writing into this one would overwrite entries not yet read.
     */
    public void transpose(Matrix3 out) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                out.set(j, i, get(i, j));
            }
        }
    }

    /**
     * out = a · b
     */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 out) {
        // A scratch array lets out be a or b itself.
        double[] r = new double[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r[i * 3 + j] = a.get(i, 0) * b.get(0, j) + a.get(i, 1) * b.get(1, j) + a.get(i, 2) * b.get(2, j);
            }
        }
        System.arraycopy(r, 0, out.m, 0, 9);
    }

    /**
     * out = a · v
     */
    public static void multiplyVector(Matrix3 a, Vector3 v, Vector3 out) {
        // All three sums are computed before set runs, so out may be v itself.
        out.set(a.m[0] * v.x + a.m[1] * v.y + a.m[2] * v.z,
                a.m[3] * v.x + a.m[4] * v.y + a.m[5] * v.z,
                a.m[6] * v.x + a.m[7] * v.y + a.m[8] * v.z);
    }
}
