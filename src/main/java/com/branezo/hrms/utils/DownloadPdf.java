/*
 * Downloads a PDF from a URL into a file in a folder named after the app_name string under the
 * public Downloads directory, then asks the system to open it in a PDF viewer. As an AsyncTask,
 * onPreExecute on the main thread creates the empty target file, doInBackground on a worker thread
 * streams the HTTP response into it, and onPostExecute back on the main thread builds a content
 * URI and starts the viewer. mFile carries the result between these steps: it stays null if the
 * storage permissions are missing or the file can't be created, and downloadGC sets it back to
 * null on an I/O error.
 */
package com.branezo.hrms.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadPdf extends AsyncTask<Void, Void, Void> implements GenericConstants {

    private Context mContext;
    private File mFile;
    private String mPdfUrl;
    private String mType;
    /**
     * An int used as the base of the file name, with a suffix chosen by mType.
     */
    private int mPdfName;
    private static final String TAG = "DownloadPdf";

    public DownloadPdf(Context context, String type, String pdfUrl, int pdfName) {
        mPdfUrl = pdfUrl;
        mContext = context;
        mPdfName = pdfName;
        mType = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Both read and write storage permissions must be granted; otherwise mFile stays null and
        // onPostExecute shows the failure toast.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mFile = createDLRFolder(mContext, mPdfName);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // A URL of two characters or fewer skips the download but leaves mFile set, so the empty
        // file from onPreExecute is still opened.
        if (mFile != null && mFile.exists() && mPdfUrl.length() > 2) {
            downloadGC(mFile, mPdfUrl);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // no file without the storage permissions, and none after a failed download
        if (mFile == null) {
            Toast.makeText(mContext, R.string.download_failed, Toast.LENGTH_LONG).show();
            return;
        }

        String state = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();
        File dwldsPath = new File(state, mContext.getResources().getString(R.string.app_name));  // Give Dir name same as your project name
        File file = new File("");
        // Rebuilds the path createDLRFolder chose: pdfName 42 with type DLR gives "42_dlr" plus
        // PDF_EXTENSION. Both branch sets must stay identical or the viewer opens a different
        // file.
        if (mType.equals(DLR)) {
            file = new File(dwldsPath.getAbsolutePath(), File.separator + mPdfName + "_dlr" + PDF_EXTENSION);

        } else if (mType.equals(DLR_A)) {
            file = new File(dwldsPath.getAbsolutePath(), File.separator + mPdfName + "_dlra" + PDF_EXTENSION);

        } else {

            file = new File(dwldsPath.getAbsolutePath(), File.separator + mPdfName + PDF_EXTENSION);
        }

        Log.i(TAG, "file = " + file);
        // The authority has to match the FileProvider declared for the app, and the call throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri path = FileProvider.getUriForFile(mContext, "com.branezo.hrms.provider", file);
        Log.i(TAG, "path--" + path);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        // Lets the chosen viewer read the content URI without holding storage permission itself.
        pdfOpenintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfOpenintent.setDataAndType(path, "application/pdf");
        try {
            mContext.startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.no_pdf_viewer, Toast.LENGTH_LONG).show();
        }

    }

    private File createDLRFolder(Context context, int pdfName) {
        File file;
        String state = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();
        File dwldsPath = new File(state, context.getResources().getString(R.string.app_name));
        // Creates the app's subfolder under Downloads if needed, so createNewFile below has a
        // parent directory.
        dwldsPath.mkdirs();
        File msdDocfile = new File("");
        if (mType.equals(DLR)) {
            msdDocfile = new File(dwldsPath.getAbsolutePath(), File.separator + pdfName + "_dlr" + PDF_EXTENSION);

        } else if (mType.equals(DLR_A)) {

            msdDocfile = new File(dwldsPath.getAbsolutePath(), File.separator + pdfName + "_dlra" + PDF_EXTENSION);
        } else {

            msdDocfile = new File(dwldsPath.getAbsolutePath(), File.separator + pdfName + PDF_EXTENSION);
        }

        try {
            // createNewFile returns false without throwing when the file already exists, so an
            // earlier download of the same name is reused and overwritten.
            msdDocfile.createNewFile();
            file = msdDocfile;
        } catch (IOException e) {
            file = null;
            e.printStackTrace();
        }
        return file;
    }

    public void downloadGC(File file, String mPdfUrl) {
        HttpURLConnection c = null;
        // FileOutputStream truncates the file. Try-with-resources closes it before the catch block
        // runs, so the delete there acts on a closed file.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            URL urlString = new URL(mPdfUrl);
            c = (HttpURLConnection) urlString.openConnection();
            c.setRequestMethod("GET");
            // The auth token is read from the stored login details for each download.
            c.setRequestProperty("X-Auth-Token", CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken());
            c.connect();
            Log.d(TAG, "doInBackground: " + c);
            InputStream in = c.getInputStream();
            byte[] buffer = new byte[1024];
            int len1 = 0;
            // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len1 = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            in.close();
        } catch (IOException e) {
            // an error status or a broken connection: the partial file is not opened
            e.printStackTrace();
            file.delete();
            mFile = null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
