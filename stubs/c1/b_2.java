// Stand-in for Fast Android Networking (DownloadProgressListener, the type of the download request's field u).
package c1;

public interface b_2 {
    void onProgress(long bytesDownloaded, long totalBytes);
}
