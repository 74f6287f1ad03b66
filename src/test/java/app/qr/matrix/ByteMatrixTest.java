package app.qr.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

    @Test
    public void printsZeroOneAndBlankCells() {
        // Per the expected text, new cells print " 0", a 1 prints " 1", a 2 prints two spaces, and
        // each of the 2 rows of width 3 ends in a newline.
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.set(1, 0, 1);
        matrix.set(2, 0, 2);
        matrix.setBoolean(0, 1, true);
        assertEquals(" 0 1  \n 1 0 0\n", matrix.toString());
    }
}
