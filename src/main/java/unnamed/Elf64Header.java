/*
 * Reads the fixed fields of a 64-bit ELF header through the parser and hands out 64-bit
 * dynamic-entry, program-header and section-header readers tied to this header. All reads happen
 * in the constructor, so building one can throw IOException, and the readers it creates take the
 * header's offsets, counts and entry sizes from it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends ElfHeader {
    public final ElfParser parser;

    public Elf64Header(boolean bigEndian, ElfParser parser) throws IOException {
        this.bigEndian = bigEndian;
        this.parser = parser;
        // One 8-byte buffer, ordered by the header's endianness, is reused for every read because
        // the widest field, an offset read with readLong, takes eight bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Field offsets follow the 64-bit ELF header layout
        type = parser.readHalf(buffer, 16L);
        phOffset = parser.readLong(buffer, 32L);
        shOffset = parser.readLong(buffer, 40L);
        phEntrySize = parser.readHalf(buffer, 54L);
        phNum = parser.readHalf(buffer, 56L);
        shEntrySize = parser.readHalf(buffer, 58L);
        shNum = parser.readHalf(buffer, 60L);
        shStrIndex = parser.readHalf(buffer, 62L);
    }

    @Override
    public DynamicEntry getDynamicEntry(long offset, int index) throws IOException {
        return new DynamicEntry64(parser, this, offset, index);
    }

    @Override
    public ProgramHeader getProgramHeader(long index) throws IOException {
        return new ProgramHeader64(parser, this, index);
    }

    @Override
    public SectionHeader getSectionHeader(int index) throws IOException {
        return new SectionHeader64(parser, this, index);
    }
}
