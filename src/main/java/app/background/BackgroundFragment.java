/*
 * Shows background images as tabbed 3-column grids, one tab per category, built from a JSON list
 * that is either downloaded or read from the cached file bggg.txt. onViewCreated sets remotePath,
 * then either starts the download, whose success and failure go to BackgroundFileWriter and
 * FailureHandler, or calls loadCachedList. loadCachedList passes the file text to
 * parseBackgroundList, which refills categoryNames and categoryFiles and calls populateTabs. Each
 * page fragment then reads those statics by its 1-based posarg. On parse errors the stored day is
 * reset and the empty message is shown.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrenix.ussuiet.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdsHelper;
import app.main.EditorCallback;
import app.main.FailureHandler;
import app.prefs.PreferenceStore;
import pagebinding.SuitPageBinding;
import databinding.BackgroundLocalBinding;
import app.ui.ViewUtils;

/**
 * Lists backgrounds grouped into categories, one tab per category. The list JSON is downloaded from
 * Firebase Storage at most once per day of month and otherwise read from a cached file. State sits
 * in statics so page fragments and touch listeners can read it.
 */
public class BackgroundFragment extends BaseFragment {
    /**
     * Set in onCreate. SuitPageFragment reads it to build adapters, the adapter reads it for
     * Glide's application context, and loadCachedList reads it for the files directory, so it must
     * be set before any of these runs.
     */
    public static FragmentActivity activity;
    /**
     * Category names in the order of the list's "files" keys "1" to total_page, so the index here
     * is the tab position. Each parseBackgroundList call clears and refills it.
     */
    public static final ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Maps a category name to item paths of the form "category/file", relative to remotePath.
     */
    public static final HashMap<String, List<String>> categoryFiles = new HashMap<>();
    /**
     * Never assigned in this class. While it is null, BackgroundTouchListener still consumes taps
     * on items but selects nothing.
     */
    public static EditorCallback editorCallback = null;
    /**
     * Overwritten in onViewCreated from preferences before pages are built, and always ends with "/" after
     * that.
     */
    public static String remotePath = "hghghd";
    public static String[] pagePaths;
    /**
     * Private preferences opened in onCreate that hold the last download day (cloudbgreadingdate)
     * and the per-page lock flags. They are separate from PreferenceStore's preferences, which
     * hold the remote path and the list file path.
     */
    public static SharedPreferences prefs;

    /**
     * Root reference built from the firebase_storage_url resource, only on days when the list is
     * downloaded.
     */
    public static StorageReference storageReference;
    public final FirebaseStorage storage = FirebaseStorage.getInstance();
    public BackgroundLocalBinding binding;


    public BackgroundFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Opened here, before onViewCreated reads the stored day from it.
        prefs = getActivity().getSharedPreferences("formlprfname", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BackgroundLocalBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // showEmptyMessage checks for null, so calls that arrive after the view is gone do
        // nothing.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The kind, 0 or 1, is the only difference between the two buttons' listeners.
        ViewUtils.setOnClick((ImageView) binding.prevButton, new BackgroundServerClickListener(this, 0));
        ViewUtils.setOnClick((ImageView) binding.nextButton, new BackgroundServerClickListener(this, 1));

        SharedPreferences prefs = PreferenceStore.getInstance().preferences;
        // Set before any page is built, since adapters and the touch listener prefix item paths
        // with it. For example "images" becomes "images/".
        remotePath = prefs.getString("bgremotepath", "");
        if (!remotePath.endsWith("/"))
            remotePath = remotePath + "/";

        AdsHelper.getInstance().loadBannerAd(getContext(), (LinearLayout) binding.adContainer);

        // The cloud list is downloaded again only when the stored day of month differs from today
        if (BackgroundFragment.prefs.getInt("cloudbgreadingdate", 0)
                != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            storageReference = storage.getReferenceFromUrl(getResources().getString(R.string.firebase_storage_url));
            // An absent key gives "suits/suitlist.txt", and a stored empty string falls back to
            // "bgg.txt".
            String filePath = PreferenceStore.getInstance().preferences
                    .getString("bggFilePath", "suits/suitlist.txt");

            if (filePath.isEmpty())
                filePath = "bgg.txt";

            StorageReference theReference = storageReference.child(filePath);

            try {
                // The suffix has no dot, so the temporary file name ends in "txt" directly after
                // its generated part.
                File localFile = File.createTempFile("bgg", "txt");
                FileDownloadTask downloadTask = theReference.getFile(localFile);
                // The download runs asynchronously. On success BackgroundFileWriter receives the
                // temporary file with kind 0; on failure FailureHandler is called with kind 1 and
                // this fragment.
                downloadTask.successManager.addListener(null, new BackgroundFileWriter(this, localFile, 0));
                downloadTask.failureManager.addListener(null, new FailureHandler(1, this));


            } catch (IOException e) {
                e.printStackTrace();
                Log.d("h", "BackgroundFrag.readFirebaseStorage IOException" + e.getMessage());
                // When no temporary file can be created, the cached list is used instead of the
                // network.
                loadCachedList();
                showEmptyMessage();
            }
        } else {
            // Only the day is compared: for example, a stored 14 takes this branch on the 14th of
            // any month.
            loadCachedList();
        }
    }


    /**
     * One tab page: a 3-column grid for the category at pageNumber. Pages from index 4 on can be
     * locked.
     */
    public static class SuitPageFragment extends Fragment {
        public static final int DEFAULT_PAGE;

        static {
            DEFAULT_PAGE = 0;
        }

        /**
         * Starts at DEFAULT_PAGE (0) and is replaced in onViewCreated from posarg, so it is only
         * meaningful once the view exists.
         */
        public int pageNumber = DEFAULT_PAGE;
        public SuitPageBinding pageBinding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            pageBinding = SuitPageBinding.inflate(inflater);
            return pageBinding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            pageBinding = null;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

            Context context = getContext();

            // With SingleTapListener the detector reports completed single taps, so
            // BackgroundTouchListener acts on taps rather than on scrolls.
            GestureDetector gestureDetector = new GestureDetector(context,
                    new SingleTapListener());
            // posarg is 1-based: posarg 1 maps to categoryNames index 0.
            pageNumber = getArguments().getInt("posarg") - 1;
            // posarg must lie between 1 and categoryNames.size(), and the name needs an entry in
            // categoryFiles, or these lookups fail.
            String categoryName = categoryNames.get(pageNumber);
            final List<String> files = categoryFiles.get(categoryName);
            // pagePaths is shared and replaced by each page as its view is created. The adapter
            // keeps the array made here.
            BackgroundFragment.pagePaths = new String[files.size()];

            for (int i = 0; i < files.size(); i++) {
                BackgroundFragment.pagePaths[i] = files.get(i);
            }

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

            ((RecyclerView) pageBinding.recyclerView).setLayoutManager(layoutManager);
            BackgroundImageAdapter adapter =
                    new BackgroundImageAdapter(activity, pagePaths);
            ((RecyclerView) pageBinding.recyclerView).setAdapter(adapter);
            ((RecyclerView) pageBinding.recyclerView).addOnItemTouchListener(new BackgroundTouchListener(gestureDetector));

            // Lock flags default to true and are keyed by the zero-based page index, so the fifth
            // category reads "bglockPos4". Pages 0 to 3 hide the overlay whatever the flag says.
            boolean lock = BackgroundFragment.prefs.getBoolean("bglockPos" + pageNumber, true);
            if (pageNumber < 4) {
                ((RelativeLayout) pageBinding.lockOverlay).setVisibility(View.GONE);
            } else {
                if (lock) {
                    ((RelativeLayout) pageBinding.lockOverlay).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) pageBinding.lockOverlay).setVisibility(View.GONE);
                }
            }
            // The overlay click goes to BackgroundServerCallback with this page, whose pageNumber
            // was set above.
            ViewUtils.setOnClick((RelativeLayout) pageBinding.lockOverlay, new BackgroundServerCallback(this));
        }
    }

    /**
     * Does nothing unless the fragment is added and has a context. Tabs are built only for two or
     * more categories, otherwise the empty message is left as is.
     */
    public final void populateTabs() {
        if (!isAdded() || getContext() == null) return;

        if (categoryNames.size() > 1) {

            // Uses the child fragment manager so the page fragments belong to this fragment.
            BackgroundPagerAdapter pagerAdapter = new BackgroundPagerAdapter(getChildFragmentManager());

            ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);
            ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
            ((TextView) binding.emptyMessage).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the nodataavailable text only while a view is bound; otherwise it does nothing.
     */
    public final void showEmptyMessage() {
        if (!(binding == null)) {
            ((TextView) binding.emptyMessage).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyMessage).setText(R.string.nodataavailable);
        }
    }

    /**
     * Expects {"total_page": N, "files": {"1": name, ..., "N": name}, "details": {name: [file,
     * ...]}}. For example, total_page 2, files {"1":"Sky","2":"Sea"} and details {"Sky":["a
     * b.jpg"],"Sea":["c.jpg"]} give categoryNames [Sky, Sea] and Sky -> ["Sky/a b.jpg"], and then
     * the tabs are built.
     */
    public final void parseBackgroundList(String json) {
        if (json == null || json.isEmpty())
            showEmptyMessage();
        try {
            JSONObject listObj = new JSONObject(json);
            int totalPages;
            // A missing or non-numeric total_page goes to the outer catch.
            totalPages = listObj.getInt("total_page");

            try {
                categoryNames.clear();
                JSONObject filesObj;
                filesObj = listObj.getJSONObject("files");
                // Only keys "1" to total_page are read. Extra keys are ignored, and a missing key
                // throws.
                for (int i = 0; i < totalPages; i++) {
                    String pageN = i + 1 + "";
                    categoryNames.add(filesObj.getString(pageN));
                }

                categoryFiles.clear();
                JSONObject detailsObj;
                detailsObj = listObj.getJSONObject("details");
                for (String page : categoryNames) {
                    ArrayList<String> pageFiles = new ArrayList<>();
                    JSONArray fileList;
                    // Every category named in "files" needs an array under "details", or the inner
                    // catch runs.
                    fileList = detailsObj.getJSONArray(page);
                    for (int i = 0; i < fileList.length(); i++) {
                        String path;
                        path = fileList.getString(i);
                        // Kept relative; the adapter and the touch listener add remotePath.
                        pageFiles.add(page + "/" + path);
                    }
                    categoryFiles.put(page, pageFiles);
                }
                populateTabs();

            } catch (JSONException e) {
                e.printStackTrace();
                // Day 0 never equals a day of month (1 to 31), so the next onViewCreated downloads
                // the list again instead of reusing the cache.
                BackgroundFragment.prefs.edit().putInt("cloudbgreadingdate", 0).apply();
                showEmptyMessage();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Applies the same reset to errors outside the category loops, such as unparseable
            // text or a missing total_page.
            BackgroundFragment.prefs.edit().putInt("cloudbgreadingdate", 0).apply();
            showEmptyMessage();
        }
    }

    public final void loadCachedList() {
        // Reads the cached list from the app's internal files directory.
        File listFile = new File(activity.getFilesDir(), "bggg.txt");
        boolean present = listFile.isFile()
                && listFile.exists();
        if (present) {
            try {
                BufferedReader reader = null;
                reader = new BufferedReader(new FileReader(listFile));
                StringBuilder whole = new StringBuilder();
                String line;
                // Lines are joined without separators before parsing.
                while ((line = reader.readLine()) != null) {
                    whole.append(line);
                }
                reader.close();
                parseBackgroundList(whole.toString());
            } catch (IOException e) {
                e.printStackTrace();
                // A read error shows the empty message and leaves the stored day unchanged.
                showEmptyMessage();
            }
        } else {
            showEmptyMessage();
        }
    }
}
