/*
 * Reads header lines from a line source into a header list until an empty line, splitting each at
 * the colon found by the search into a name and a value, neither of them trimmed.
 */
package app.http;

import headers.HeaderList;

import java.io.IOException;

import stream.LineSource;

import text.TextSearch;

public final class HeaderReader {
    public final LineSource source;
    /**
     * Character budget passed to readLine. Each line's length is subtracted from it, so later
     * calls on the same reader get only what is left.
     */
    public long limit = 262144;

    public HeaderReader(LineSource lineSource) {
        this.source = lineSource;
    }

    public final HeaderList readHeaders() throws IOException {
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            String line = this.source.readLine(this.limit);
            this.limit -= line.length();
            if (!(line.length() == 0)) {
                int colonIndex = TextSearch.indexOf(line, ':', 1, false, 4);
                if (colonIndex != -1) {
                    String substring = line.substring(0, colonIndex);
                    String substring2 = line.substring(colonIndex + 1);
                    builder.add(substring, substring2);
                } else if (line.charAt(0) == ':') {
                    String substring3 = line.substring(1);
                    builder.add("", substring3);
                } else {
                    builder.add("", line);
                }
            } else {
                return builder.build();
            }
        }
    }
}
