/*
 * Pairs one block's data bytes with its error correction bytes. Both arrays are stored as given,
 * without copying.
 */
package app.qr.matrix;

public final class BlockPair {

    public final byte[] dataBytes;
    public final byte[] errorCorrectionBytes;

    public BlockPair(byte[] data, byte[] errorCorrection) {
        dataBytes = data;
        errorCorrectionBytes = errorCorrection;
    }
}
