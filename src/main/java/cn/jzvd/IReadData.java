package cn.jzvd;

import java.io.IOException;

/**
 * Random-access byte source; readData copies up to size bytes starting at position into buffer
 * from offset.
 */
public interface IReadData {
    public void setData() throws IOException;
    public int readData(long position, byte[] buffer, int offset, int size) throws IOException;
    public long getSize() throws IOException;
    public void close() throws IOException;
}
