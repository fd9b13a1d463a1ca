package unnamed;

/**
 * A 4x4 float matrix for row vectors: element r*4+c, the translation in elements 12 to 14, so
 * a.assign(b) gives the transform "apply a, then b".
 */
public class Matrix {

    /** The identity. */
    static final Matrix IDENTITY = new Matrix();

    /** The 16 elements, row by row. */
    final float[] elements = new float[16];

    /** Makes an identity matrix. */
    Matrix() {
        elements[0] = elements[5] = elements[10] = elements[15] = 1;
    }

    /** Makes a copy of {@code other}. */
    Matrix(Matrix other) {
        set(other, 0);
    }

    /**
     * Reads the first three floats of each of the four rows; the fourth float of each row follows
     * when {@code readTrailer} is set, else it is 0 and 1 for the last row.
     */
    Matrix(PacketBuffer buffer, boolean readTrailer) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 3; column++) {
                elements[row * 4 + column] = buffer.readFloat(0);
            }
            elements[row * 4 + 3] = readTrailer ? buffer.readFloat(0) : row == 3 ? 1 : 0;
        }
    }

    /** Copies {@code other} into this matrix. */
    void set(Matrix other, int guard) {
        System.arraycopy(other.elements, 0, elements, 0, 16);
    }

    /** Sets this matrix to this times {@code other}: this transform, then the other. */
    void multiply(Matrix other, int guard) {
        float[] product = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += elements[row * 4 + k] * other.elements[k * 4 + column];
                }
                product[row * 4 + column] = sum;
            }
        }
        System.arraycopy(product, 0, elements, 0, 16);
    }

    /** Inverts this matrix (Gauss-Jordan with partial pivoting); the argument is 3 at every call. */
    void invert(byte order) {
        float[] a = elements.clone();
        Matrix inverse = new Matrix();
        float[] b = inverse.elements;
        for (int column = 0; column < 4; column++) {
            int pivot = column;
            for (int row = column + 1; row < 4; row++) {
                if (Math.abs(a[row * 4 + column]) > Math.abs(a[pivot * 4 + column])) {
                    pivot = row;
                }
            }
            for (int k = 0; k < 4; k++) {
                float swap = a[column * 4 + k];
                a[column * 4 + k] = a[pivot * 4 + k];
                a[pivot * 4 + k] = swap;
                swap = b[column * 4 + k];
                b[column * 4 + k] = b[pivot * 4 + k];
                b[pivot * 4 + k] = swap;
            }
            float scale = a[column * 4 + column];
            for (int k = 0; k < 4; k++) {
                a[column * 4 + k] /= scale;
                b[column * 4 + k] /= scale;
            }
            for (int row = 0; row < 4; row++) {
                float factor = a[row * 4 + column];
                if (row != column && factor != 0) {
                    for (int k = 0; k < 4; k++) {
                        a[row * 4 + k] -= factor * a[column * 4 + k];
                        b[row * 4 + k] -= factor * b[column * 4 + k];
                    }
                }
            }
        }
        set(inverse, 0);
    }

    /** Returns the translation, elements 12 to 14. */
    float[] getTranslation(int guard) {
        return new float[] {elements[12], elements[13], elements[14]};
    }

    /** Returns the length of each of the first three rows: the scale along each axis. */
    float[] getScales(int guard) {
        float[] scales = new float[3];
        for (int row = 0; row < 3; row++) {
            float x = elements[row * 4], y = elements[row * 4 + 1], z = elements[row * 4 + 2];
            scales[row] = (float) Math.sqrt(x * x + y * y + z * z);
        }
        return scales;
    }

    /** Gives a scratch matrix back; nothing is pooled, so there is nothing to do. */
    void release(byte guard) {
    }
}
