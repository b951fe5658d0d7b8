/*
 * Downloads the sticker list file from Firebase Storage into a temp file, parses it into static
 * titles and per-category sticker paths, and then attaches a StickerPagerAdapter and tabs. Control
 * runs from onViewCreated to the download task, then to onSuccess and parseStickerList; a download
 * failure is only logged through FailureLogger. TITLES, PAGE_COUNT and stickerFiles are shared
 * statics read by StickerPagerAdapter and StickerFragmentHost when pages are built, so they must
 * be filled before the adapter is set.
 */
package app.background;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.velrenix.ussuiet.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import app.ads.AdsHelper;
import app.editor.FailureLogger;
import app.main.EditorCallback;
import app.prefs.PreferenceStore;
import app.ui.ViewUtils;

/**
 * Server stickers by category, one tab per category. The list is read from Storage (pref
 * stickersfilepath) in the {"total_page", "files", "details"} form of the other server lists;
 * pages from index 4 on stay locked until a rewarded ad unlocks them. The screen, its activity
 * and lock preferences and the pages' views are the background list's (BackgroundFragment).
 */
public class StickersFragment extends BackgroundFragment implements OnSuccessListener {
    public static EditorCallback editorCallback;
    /**
     * The Storage folder prefix for sticker files; after onViewCreated it always ends in "/".
     */
    public static String remotePath = "";
    public static String[] TITLES = new String[0];
    public static int PAGE_COUNT;
    /**
     * The total number of stickers across all categories, recounted from zero on each parse.
     */
    public static int stickerCount;
    /**
     * Maps a category title to its sticker paths, each of the form title/name; it is cleared and
     * refilled on each parse.
     */
    public static final HashMap<String, String[]> stickerFiles = new HashMap<>();
    public File listFile;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the previous and the next button close this screen by popping the StickerFragment
        // entry.
        ViewUtils.setOnClick(binding.prevButton, v -> removeOnBack("StickerFragment"));
        ViewUtils.setOnClick(binding.nextButton, v -> removeOnBack("StickerFragment"));
        SharedPreferences store = PreferenceStore.getInstance().preferences;
        String path = store.getString("stickersremotepath", "");
        // Appends the slash only when it is missing; for example, "stickers" becomes "stickers/"
        // and "stickers/" stays as it is.
        remotePath = path.endsWith("/") ? path : path + "/";
        AdsHelper.getInstance().loadBannerAd(getContext(), (LinearLayout) binding.adContainer);
        String filePath = store.getString("stickersfilepath", "");
        if (filePath.isEmpty()) filePath = "stickers/stickerlist.txt";
        try {
            // getFile writes into a File, so the list lands in a temp file, which onSuccess
            // deletes after reading.
            listFile = File.createTempFile("sticker", "txt");
            FileDownloadTask task = FirebaseStorage.getInstance().getReferenceFromUrl(getString(R.string.firebase_storage_url)).child(filePath).getFile(listFile);
            // Success comes back to this fragment's onSuccess; a failure only reaches
            // FailureLogger kind 1.
            task.successManager.addListener(null, this);
            task.failureManager.addListener(null, new FailureLogger(1));
        } catch (Exception e) {
            // Errors while creating the temp file or the reference are only logged, and no tabs
            // are built.
            Log.d("f0", "StickersFragment.readFirebaseStorage Exception" + e.getMessage());
        }
    }

    /** The list file has arrived: parse it and build the tabs. */
    @Override
    public void onSuccess(Object snapshot) {
        try {
            // Reads the whole file as UTF-8 text and parses it in one go.
            parseStickerList(new String(Files.readAllBytes(listFile.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.d("f0", "StickersFragment.parse Exception" + e.getMessage());
            // Any read error or JSON error calls showEmptyMessage instead of building tabs.
            showEmptyMessage();
        } finally {
            // The finally block deletes the temp file whether or not parsing worked.
            listFile.delete();
        }
    }

    /**
     * Expects {"total_page": n, "files": {"1": title, ...}, "details": {title: [file, ...]}}. For
     * example, total_page 2, files {"1":"a","2":"b"} and details
     * {"a":["x.png"],"b":["y.png","z.png"]} give TITLES [a, b], a→[a/x.png], b→[b/y.png, b/z.png]
     * and stickerCount 3. A missing key throws after stickerFiles is cleared but before TITLES or
     * PAGE_COUNT change.
     */
    public final void parseStickerList(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        int total = json.getInt("total_page");
        JSONObject files = json.getJSONObject("files");
        JSONObject details = json.getJSONObject("details");
        String[] titles = new String[total];
        stickerFiles.clear();
        stickerCount = 0;
        for (int p = 0; p < total; p++) {
            // The keys of files are one-based strings, so page index p reads key p+1.
            titles[p] = files.getString("" + (p + 1));
            JSONArray list = details.getJSONArray(titles[p]);
            String[] names = new String[list.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = titles[p] + "/" + list.getString(i);
            }
            stickerFiles.put(titles[p], names);
            stickerCount += names.length;
        }
        // TITLES and PAGE_COUNT are assigned only after every page has parsed, so pages never see
        // a half-filled title array.
        TITLES = titles;
        PAGE_COUNT = total;
        // Skips the UI when the view is gone or the fragment is detached, since the download can
        // finish late. With zero pages, the empty message is not hidden.
        if (binding != null && isAdded() && PAGE_COUNT > 0) {
            ((ViewPager) binding.viewPager).setAdapter(new StickerPagerAdapter(getChildFragmentManager()));
            ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
            ((TextView) binding.emptyMessage).setVisibility(View.GONE);
        }
    }

    /**
     * One category page: a 3-column grid of stickers; pages from index 4 on are locked until
     * stickerlockPos&lt;page&gt; is stored as false.
     */
    public static class StickerFragmentHost extends BackgroundFragment.SuitPageFragment {
        public GestureDetector gestureDetector;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            gestureDetector = new GestureDetector(getContext(), new SingleTapGestureListener());
            // The argument is one-based, because StickerPagerAdapter stores position+1, so
            // subtracting 1 gives the index into TITLES.
            pageNumber = getArguments().getInt("object") - 1;
            RecyclerView recyclerView = (RecyclerView) pageBinding.recyclerView;
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Looks up this page's sticker paths by its title; parseStickerList fills stickerFiles
            // before the adapter that creates this page exists.
            recyclerView.setAdapter(new StickerAdapter(activity, stickerFiles.get(TITLES[pageNumber])));
            recyclerView.addOnItemTouchListener(new StickerTouchListener(this));
            // Pages 0 to 3 are always open. Any later page is locked unless stickerlockPos<n> is
            // stored as false, and the default is true. For example, page 5 with no stored value
            // is locked.
            boolean locked = pageNumber >= 4 && prefs.getBoolean("stickerlockPos" + pageNumber, true);
            pageBinding.lockOverlay.setVisibility(locked ? View.VISIBLE : View.GONE);
            // A click on the overlay goes to a StickerFragmentCallback bound to this page.
            ViewUtils.setOnClick(pageBinding.lockOverlay, new StickerFragmentCallback(this));
        }
    }
}
