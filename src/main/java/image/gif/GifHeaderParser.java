/*
 * Parses a GIF held in a ByteBuffer into a GifHeader: first the logical screen descriptor and an
 * optional global color table, then the block loop. The loop records each image frame's position,
 * size, color table, graphic-control values and the buffer position of its image data, and skips
 * the image data and other extensions. The read helpers do not throw on errors; they set
 * header.status to 1, and parsing stops once the status is non-zero. buffer and header must be set
 * before parseHeader. GIF stores its 16-bit fields little-endian, so readShort is correct only if
 * the buffer's byte order is little-endian.
 */
package image.gif;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Buffer chứa GIF
     */
    public ByteBuffer buffer;
    /**
     * Thông tin về GIF nếu parse thành công
     */
    public GifHeader header;
    /**
     * Mảng cache tạm thời để xử lý các block dữ liệu trong GIF
     */
    public final byte[] block = new byte[256];
    /** Kích thước của block dữ liệu hiện tại */
    public int blockSize = 0;

    /**
     * Kiểm tra xem có lỗi trong quá trình parse GIF hay không
     */
    public final boolean hasError() {
        // Requires header to be set; any non-zero status counts as an error.
        return header.status != 0;
    }

    /** Đọc thông tin của GIF (rộng, cao, màu, các frame, ...) */
    public final GifHeader parseHeader() {
        // If the header already has an error, it is returned as is and nothing is read.
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (this.hasError()) {
            return this.header;
        } else {
            StringBuilder signature = new StringBuilder();

            // Reads the six signature and version bytes, such as GIF89a; only the first three are
            // checked, so the version is not validated.
            for (int i = 0; i < 6; ++i) {
                signature.append((char) this.readByte());
            }

            if (!signature.toString().startsWith("GIF")) {
                this.header.status = 1;
            } else {
                this.header.width = readShort();
                this.header.height = readShort();
                int packed = readByte();
                header.globalColorTableFlag = (packed & 128) != 0;
                // The table holds 2^(n+1) colors, where n is the low three bits: for 0b010, that
                // is 2^3 = 8 colors, and the range is 2 to 256.
                this.header.globalColorTableSize = (int) Math.pow(2.0, (double) ((packed & 7) + 1));
                this.header.bgColorIndex = this.readByte();
                // Byte tiếp theo không được dùng
                readByte();

                if (header.globalColorTableFlag && !hasError()) {
                    header.globalColorTable = readColorTable(header.globalColorTableSize);
                    if (!hasError()) {
                        // The table always has 256 entries and the index is one unsigned byte, so
                        // this lookup stays in range.
                        header.bgColor = header.globalColorTable[header.bgColorIndex];
                    }
                }
            }

            if (!this.hasError()) {
                boolean done = false;

                while (!done && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                    // Per the GIF format: 33 (0x21) starts an extension, 44 (0x2C) an image
                    // descriptor and 59 (0x3B) the trailer.
                    int code = this.readByte();
                    switch (code) {
                        case 33:
                            int label = this.readByte();
                            switch (label) {
                                // Extension labels per the format: 1 is plain text, 249 graphic
                                // control, 254 comment and 255 application.
                                case 1:
                                    this.skipBlock();
                                    break;
                                case 249:
                                    this.header.currentFrame = new GifFrame();
                                    // The graphic control block's size byte is discarded.
                                    this.readByte();
                                    int flags = this.readByte();
                                    GifFrame frame = this.header.currentFrame;
                                    // Disposal is bits 2 to 4 (mask 28) and transparency is bit 0:
                                    // flags 0x09 gives disposal (8 >> 2) = 2 and transparency
                                    // true; disposal 0 is then stored as 1.
                                    frame.disposal = (flags & 28) >> 2;
                                    if (this.header.currentFrame.disposal == 0) {
                                        this.header.currentFrame.disposal = 1;
                                    }

                                    this.header.currentFrame.transparency = (flags & 1) != 0;
                                    int delay = readShort();
                                    // The delay is in hundredths of a second: 5 becomes 50 ms,
                                    // while 0 or 1 becomes 10, which is 100 ms.
                                    if (delay < 2) {
                                        delay = 10;
                                    }

                                    this.header.currentFrame.delayMs = delay * 10;
                                    // The transparent color index byte is stored in the field
                                    // named delay, then the block terminator is read; continue
                                    // goes straight back to the block loop.
                                    this.header.currentFrame.delay = this.readByte();
                                    this.readByte();
                                    continue;
                                case 254:
                                    this.skipBlock();
                                    break;
                                case 255:
                                    this.readBlock();
                                    StringBuilder appId = new StringBuilder();

                                    for (int i = 0; i < 11; ++i) {
                                        appId.append((char) this.block[i]);
                                    }

                                    // For the looping extension, sub-blocks are read until the
                                    // zero-length terminator or an error.
                                    if (appId.toString().equals("NETSCAPE2.0")) {
                                        do {
                                            this.readBlock();
                                            if (this.block[0] == 1) {
                                                byte first = this.block[1];
                                                byte second = this.block[2];
                                            }
                                        } while (this.blockSize > 0 && !this.hasError());
                                    } else {
                                        this.skipBlock();
                                    }
                                    break;
                                default:
                                    this.skipBlock();
                            }
                            break;
                        case 44:
                            // If a graphic control extension came before, its frame is reused;
                            // otherwise a new frame is made with default values.
                            if (this.header.currentFrame == null) {
                                this.header.currentFrame = new GifFrame();
                            }

                            this.header.currentFrame.x = this.readShort();
                            this.header.currentFrame.y = this.readShort();
                            this.header.currentFrame.w = this.readShort();
                            this.header.currentFrame.h = this.readShort();
                            // Bit 7 flags a local color table and bit 6 interlacing; the low three
                            // bits give the table size with the same 2^(n+1) formula.
                            int descriptor = this.readByte();
                            boolean hasLocalTable;
                            if ((descriptor & 128) != 0) {
                                hasLocalTable = true;
                            } else {
                                hasLocalTable = false;
                            }

                            int localTableSize = (int) Math.pow(2.0, (double) ((descriptor & 7) + 1));
                            this.header.currentFrame.interlace = (descriptor & 64) != 0;
                            if (hasLocalTable) {
                                this.header.currentFrame.localColorTable = this.readColorTable(localTableSize);
                            } else {
                                this.header.currentFrame.localColorTable = null;
                            }

                            // This records the position of the LZW minimum code size byte; that
                            // byte and the image data sub-blocks are then skipped, so a decoder
                            // can later seek back here.
                            this.header.currentFrame.bufferPos = this.buffer.position();
                            this.readByte();
                            this.skipBlock();
                            // A frame is counted and added only if reading it raised no error.
                            if (!this.hasError()) {
                                ++this.header.frameCount;
                                this.header.frames.add(this.header.currentFrame);
                            }
                            break;
                        case 59:
                            done = true;
                            break;
                        default:
                            // Any other byte marks the stream as bad, which ends the loop.
                            this.header.status = 1;
                    }
                }

                if (this.header.frameCount < 0) {
                    this.header.status = 1;
                }
            }

            return this.header;
        }
    }

    /**
     * Đọc 1 byte từ buffer và trả về giá trị không dấu (0-255)
     */
    public final int readByte() {
        try {
            // Masking gives the unsigned 0 to 255; a failed read sets the status and returns 0, so
            // callers check hasError instead of each value.
            return this.buffer.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    private short readShort() {
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Đọc một block dữ liệu từ buffer GIF, lưu vào block
     * và có xử lý lỗi khi đọc đến giới hạn của buffer.
     */
    public final void readBlock() {
        // Reads the length byte, then that many bytes into block from index 0; a length of 0 marks
        // a terminator and reads nothing more.
        this.blockSize = this.readByte();
        if (this.blockSize > 0) {
            int count = 0;

            do {
                try {
                    if (count >= this.blockSize) {
                        break;
                    }

                    int remaining = this.blockSize - count;
                    // A bulk get either reads all the remaining bytes or throws, so the loop ends
                    // after one successful pass.
                    buffer.get(block, count, remaining);
                    count += remaining;
                } catch (Exception e) {
                    Log.isLoggable("GifHeaderParser", 3);
                    this.header.status = 1;
                    break;
                }
            } while (count < this.blockSize);
        }

    }

    /**
     * Đọc bảng màu gồm colorCount màu từ buffer, trả về mảng 256 phần tử theo định dạng ARGB.
     */
    public final int[] readColorTable(int colorCount) {
        // Three bytes per color: 8 colors read 24 bytes.
        byte[] rgb = new byte[colorCount * 3];
        int[] table = null;

        try {
            buffer.get(rgb);
            table = new int[256];
            int index = 0;

            for (int color = 0; color < colorCount; color++) {
                int r = rgb[index] & 255;
                int g = rgb[index + 1] & 255;
                int b = rgb[index + 2] & 255;
                index += 3;
                // Packs opaque ARGB, where -16777216 is the 0xFF000000 alpha: r=0x12, g=0x34,
                // b=0x56 gives 0xFF123456. Entries past colorCount stay 0, and on underflow the
                // method returns null, so callers check hasError before indexing.
                table[color] = g << 8 | -16777216 | r << 16 | b;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", 3);
            this.header.status = 1;
        }

        return table;
    }

    /**
     * Bỏ qua các sub-block dữ liệu cho đến block có kích thước 0 mà không đọc nội dung.
     */
    public final void skipBlock() {
        int size;
        do {
            // The position is clamped to the limit, so on truncated data the next readByte fails,
            // sets the status and returns 0, which ends the loop.
            size = this.readByte();
            ((Buffer) buffer).position(Math.min(buffer.position() + size, buffer.limit()));
        } while (size > 0);

    }
}
