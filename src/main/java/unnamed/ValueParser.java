package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value from Lottie JSON (Lottie's own ValueParser is package-private;
 * its public parsers are handed in as {@code XxxParser.INSTANCE::parse}).
 */
public interface ValueParser<V> {
    /**
     * Implemented by Lottie's public parsers' parse methods, which take the same scale argument.
     */
    V parse(JsonReader reader, float scale) throws IOException;
}
