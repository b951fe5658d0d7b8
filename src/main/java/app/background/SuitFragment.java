/*
 * Loads the costume categories and their image files into the static suitNames and suitFiles, then
 * builds the tabs. onViewCreated picks the source by comparing the stored reading day with today's
 * day of month. On download it registers BackgroundFileWriter and ReadFailureListener on the task;
 * on the local path, or if the temp file cannot be created, loadSuitListFromFile reads the saved
 * list. Any read or parse error stores 0 as the reading day, and because no day of month is 0, the
 * next visit downloads again.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrenix.ussuiet.R;
import com.google.android.material.tabs.TabLayout;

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
import databinding.BackgroundLocalBinding;
import pagebinding.SuitPageBinding;
import app.prefs.PreferenceStore;
import app.ui.ViewUtils;

// Affiche les catégories de costumes dans des onglets (TabLayout + ViewPager), une page SuitPageFragment par catégorie.
// La liste est lue depuis Firebase Storage une fois par jour, sinon depuis le fichier local suitfilelist.txt.
public class SuitFragment extends BaseFragment {

    public BackgroundLocalBinding binding;
    /**
     * Static and shared with ServerSuitPagerAdapter and SuitPageFragment, which read the category names
     * and file lists from here. parseSuitList clears and refills both.
     */
    public static final ArrayList<String> suitNames = new ArrayList<>();
    /**
     * Maps each category name to its files as "category/file" paths, for example "Men/a.png", in
     * the order the list gives them.
     */
    public static final HashMap<String, List<String>> suitFiles = new HashMap<String, List<String>>();
    public static EditorCallback editorCallback;
    /**
     * Set in each onCreate and read by loadSuitListFromFile and SuitPageFragment, so both depend
     * on an earlier onCreate of this fragment.
     */
    public static androidx.fragment.app.FragmentActivity activity;
    /**
     * Holds the reading day under "cloudsuitreadingdate" and the per-category lock flags under
     * "suitlockPos" plus the zero-based position.
     */
    public static SharedPreferences prefs;
    /**
     * Replaced in onViewCreated by the stored "suitRemotePath", with a trailing slash ensured.
     */
    public static String remotePath = "hghghd";
    public final com.google.firebase.storage.FirebaseStorage storage = com.google.firebase.storage.FirebaseStorage.getInstance();
    public static com.google.firebase.storage.StorageReference storageRef;
    /**
     * Rewritten by each SuitPageFragment.onViewCreated with that page's paths, so it holds the
     * paths of whichever page view was created last.
     */
    public static String[] suitImagePaths;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        prefs = getActivity().getSharedPreferences("formlprfname", Context.MODE_PRIVATE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BackgroundLocalBinding.inflate(inflater, null);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The prev and next buttons get FragmentClickListener types 0 and 1.
        ViewUtils.setOnClick((ImageView) binding.prevButton, new FragmentClickListener(this, 0));
        ViewUtils.setOnClick((ImageView) binding.nextButton, new FragmentClickListener(this, 1));

        String path = PreferenceStore.getInstance().preferences.getString("suitRemotePath", "");
        // Ensures a trailing slash: "suits" becomes "suits/", "suits/" stays as it is, and an
        // empty value becomes "/".
        remotePath = path.endsWith("/") ? path : path + "/";

        AdsHelper.getInstance().loadBannerAd(this.getContext(), (LinearLayout) binding.adContainer );

        // DAY_OF_MONTH runs from 1 to 31, so both the default 0 and the 0 written by
        // saveReadingDate force the download branch.
        if(prefs.getInt("cloudsuitreadingdate", 0) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            // The bucket URL comes from a string resource; the list's path inside it comes from
            // preferences.
            String storageUrl = getResources().getString(R.string.firebase_storage_url);
            storageRef = storage.getReferenceFromUrl(storageUrl);
            String filePath = PreferenceStore.getInstance().preferences.getString("suitFilePath", "suits/suitlist.txt");
            // The default "suits/suitlist.txt" applies only when the key is absent; a key stored
            // as an empty string falls back to "suit.txt".
            if (filePath.isEmpty()) filePath = "suit.txt";

            com.google.firebase.storage.StorageReference listRef = storageRef.child(filePath);

            try {
                // createTempFile throws IOException when the file cannot be created, which sends
                // control to the local-file fallback below.
                File localFile = File.createTempFile("suit", "txt");
                com.google.firebase.storage.FileDownloadTask downloadTask = listRef.getFile(localFile);
                // This method returns before the download ends, so nothing is parsed here on the
                // download path; the outcome goes to the two registered handlers.
                downloadTask.successManager.addListener(null, new BackgroundFileWriter(this, localFile,1));
                downloadTask.failureManager.addListener(null, new ReadFailureListener(this));
            }
            catch (IOException e){

                e.printStackTrace();
                Log.d("u0","SuitFragment.readFirebaseStorage IOException" + e.getMessage());
                loadSuitListFromFile();
            }
        }
        else {
            loadSuitListFromFile();
        }
    }

    public final void goBack(){
        try {
            // Removes by the tag "SuitServerFragment"; any Exception is logged and not rethrown.
            removeOnBack("SuitServerFragment");
        }
        catch (Exception e){
            Log.d("u0", "SuitServerFRagment goBack: " + e.getMessage());
        }
    }

    /**
     * Tabs are built only when the isAdded() and getContext() checks pass and there are at least two categories.
     * With zero or one category, the hint text stays visible.
     */
    private void setupTabs(){
        // setupWithViewPager lit le titre de chaque onglet dans l'adapter
        if (!(isAdded() && getContext() != null)) return;
        if(suitNames.size() > 1) {
            // Built with the child fragment manager, so the page fragments are nested inside this
            // fragment.
            ServerSuitPagerAdapter adapter = new ServerSuitPagerAdapter(getChildFragmentManager());
            ((ViewPager) binding.viewPager).setAdapter(adapter);
            ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
            ((TextView) binding.hintText).setVisibility(View.GONE);
        }
    }

    // Format attendu : "total_page", "files" (nom de catégorie par numéro 1..n) et "details" (fichiers par catégorie)
    public final void parseSuitList(String suitListContent) {
        // Parsing runs in three stages, each in its own try; any failure writes 0 as the reading
        // day and stops. Example:
        // {"total_page":2,"files":{"1":"Men","2":"Kids"},"details":{"Men":["a.png"],"Kids":["b.png","c.png"]}}
        // gives suitNames [Men, Kids] and suitFiles Men to [Men/a.png], Kids to [Kids/b.png,
        // Kids/c.png].
        JSONObject json, details;
        int total;
        try {
            json = new JSONObject(suitListContent);
            total = json.getInt("total_page");
        } catch (JSONException e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        }

        try {
            // Cleared before reading, so a failure partway through leaves only the names read so
            // far. A total_page of 0 leaves the list empty, and setupTabs then builds no tabs.
            suitNames.clear();
            JSONObject files = json.getJSONObject("files");
            // The keys are the strings "1" up to total_page; a missing key throws JSONException.
            for (int p=0; p<total; p++)
                suitNames.add( files.getString( ""+(p+1) ) );
        } catch (JSONException e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        }

        try {
            suitFiles.clear();
            details = json.getJSONObject("details");
            // A name listed twice appears twice in suitNames but has only one suitFiles entry,
            // because the later put replaces the earlier one.
            for (String page: suitNames){
                List<String> pageLinks = new ArrayList<>();

                JSONArray urllist = details.getJSONArray(page);
                for (int i = 0; i < urllist.length(); i++) {
                    pageLinks.add(page + "/" + urllist.getString(i));
                }
                suitFiles.put(page, pageLinks);
            }
            // Tabs are set up only after both collections are filled, because the pages read from
            // them.
            setupTabs();
        } catch (JSONException e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            saveReadingDate(0);
            return;
        }
    }

    public final void loadSuitListFromFile(){

        File listFile = new File(activity.getFilesDir(), "suitfilelist.txt");

        // If the file is absent nothing is parsed, the tabs are not built and the hint text stays
        // visible.
        if (listFile.isFile() && listFile.exists()) {

            try {
                FileReader reader = new FileReader(listFile);
                StringBuilder sb = new StringBuilder();
                String line;

                BufferedReader br = new BufferedReader(reader);

                // Lines are joined without newlines; JSON treats line breaks between tokens as
                // whitespace, so the parse is unaffected.
                while ((line = br.readLine()) != null) { sb.append(line); }
                br.close();

                parseSuitList(sb.toString());

            } catch (IOException e) {
                e.printStackTrace();
                saveReadingDate(0);
            }
        }
    }

    public final void saveReadingDate(int value){
        // apply() writes to disk asynchronously, but reads through prefs see the new value at
        // once.
        prefs.edit().putInt("cloudsuitreadingdate", value).apply();
    }

    /**
     * Shows one category's images in a three-column grid, with a lock overlay shown according to
     * the category's position and stored flag.
     */
    public static class SuitPageFragment extends androidx.fragment.app.Fragment {
        public static int defaultPosition;

        public SuitPageBinding binding;
        /**
         * Zero-based category index, derived from the one-based "posarg" argument.
         */
        public int position = 0;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = SuitPageBinding.inflate(inflater);
            return binding.getRoot();
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {

            Context context= this.getContext();

            GestureDetector gestureDetector = new GestureDetector(context, new ConsumeTapListener());

            Bundle args = this.getArguments();
            // getArguments() must not be null, or this throws NullPointerException; a missing
            // "posarg" reads as 0 and gives position -1.
            position= args.getInt("posarg") -1;

            // With no categories loaded the page stays empty; otherwise position must be below
            // suitNames.size(), or get throws.
            if (suitNames.size() == 0) return;
            String categoryName = suitNames.get(position);

            List<String> filePath = suitFiles.get(categoryName);
            int itemCount = filePath.size();
            // The page's paths are copied into the shared static array before it is handed to the
            // adapter.
            suitImagePaths = new String[filePath.size()];
            for(int i = 0; i < itemCount; i++) suitImagePaths[i] = (String) filePath.get(i);

            ((RecyclerView) binding.recycler).setLayoutManager(new GridLayoutManager(getContext(), 3));
            ((RecyclerView) binding.recycler).setAdapter(new ServerImageAdapter(activity, suitImagePaths));
            ((RecyclerView) binding.recycler).addOnItemTouchListener(new SuitTouchListener(gestureDetector));

            // For example, position 5 reads "suitlockPos5"; a category with no stored flag counts
            // as locked.
            boolean locked = (prefs.getBoolean("suitlockPos"+position, true));

            // les 4 premières catégories ne sont jamais verrouillées
            if (position < 4) ((RelativeLayout) binding.lockLayout).setVisibility(View.GONE);
            else {
                // From position 4 onward, the stored flag alone decides whether the overlay shows.
                if (locked) ((RelativeLayout) binding.lockLayout).setVisibility(View.VISIBLE);
                else ((RelativeLayout) binding.lockLayout).setVisibility(View.GONE);
            }

            // The handler is attached in every case, including when the overlay is hidden.
            ViewUtils.setOnClick((RelativeLayout) binding.lockLayout, new DialogActionHandler(this));
        }
    }
}
