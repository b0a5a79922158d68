/*
 * Declares buffer, size, configuration, parameter and output operations, most keyed by integer
 * indexes, with no behavior of its own. What each call does, and in which order calls must come,
 * is left to the implementing class.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CodecBridge {
    void writeBuffer(int index, ByteBuffer buffer);

    void releaseBuffer(int index);

    boolean isReady();

    void readBuffer(int index, ByteBuffer buffer);

    void setTimeRange(int index, long start, long end);

    void setSize(int width, int height);

    void flush();

    Object getInputBuffer();

    void configure(int first, int second, int third, int fourth, int fifth);

    void setParameter(int key, int value);

    int dequeueIndex(int first, int second, int third);

    void releaseOutput(int index);

    int getOutputCount();

    void setGeneration(int generation);

    void reset();

    Object getOutputFormat();

    Object getParamsInstance();

    int queryValue(int key, int defaultValue);
}
