package speedtestcore;

/** A test server of the list: its name, host and the addresses of its download and upload. */
public class TestServer {
    public final String name;
    public final String host;
    public final String download;
    public final String upload;

    public TestServer(String name, String host, String download, String upload) {
        this.name = name;
        this.host = host;
        this.download = download;
        this.upload = upload;
    }
}
