/*
 * Inflates each listed layout under the app theme and checks the class of its root and of every
 * named view, so a layout change that drops an id or swaps a view's type fails here rather than as
 * a cast error at runtime. Layout and id names are resolved by reflection on the generated R
 * classes, so an unknown name throws NoSuchFieldException and fails the test. The test runs on a
 * plain Application, so the app's own application class does not start. Once the layouts pass, it
 * also checks one drawable, one animation, the suits asset folder and every listed font asset.
 */
package com.velrenix.ussuiet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout the code inflates inflates in the app theme, with each looked-up view of the type the code casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    /**
     * Each row holds the layout name, the simple class name of its root, and space-separated
     * id:Type pairs. A root type of "View" matches any view, so such rows only check their ids.
     * For example, the "imageview" row requires an ImageView with id imageview_item somewhere
     * below the root.
     */
    private static final String[][] LAYOUTS = {
            {"splas_activity", "ConstraintLayout", "progressBar:ProgressBar splas_imageview:ImageView"},
            {"activity_main", "CoordinatorLayout", "adConatiner:LinearLayout ad_image_container:LinearLayout adText:TextView"
                    + " adView_shareactivity:AdView addimage1:ImageView appName_strip:ImageView backBtn:Button"
                    + " creation:ImageButton privacySetting:Button privacypolicy:Button rate:ImageButton share:ImageButton start:ImageButton"},
            {"creation_activity", "ConstraintLayout", "adView_shareactivity:AdView adcontainer:LinearLayout app_strip:ImageView"
                    + " backBtn:Button main_menu:Button recyclerView_creation:RecyclerView"},
            {"activity_crop", "ConstraintLayout", "adView_shareactivity:AdView adcontainer:LinearLayout backtextview:TextView"
                    + " crop_btn:Button cropImageView:CropImageView guidline:Guideline rotate_cropImage:Button topbar:View"},
            {"activity_editor", "ConstraintLayout", "adView_shareactivity:AdView bottombar:LinearLayout editorArea:FrameLayout"
                    + " fragmentContainer:FrameLayout overlay_fragment_container:FrameLayout topbar:LinearLayout"},
            {"imagedisplay_activity", "ConstraintLayout", "adView_shareactivity:AdView backBtn:Button editMore:Button exportBtn:Button"
                    + " imageviewtodisplay:ImageView mainBtnContainer:View my_template:TemplateView openSpace:View status:TextView"
                    + " topbar:LinearLayout viewPhotos:Button"},
            {"editorfragment", "ConstraintLayout", "backBtn:Button backgroundImageView:ImageView editMainContainerRel:RelativeLayout"
                    + " guidline:Guideline headImageView:ImageView imageScanContainer:FrameLayout imageview_scan:ImageView"
                    + " lay_offset_seek:LinearLayout lay_threshold_seek:LinearLayout mainedit_rel:RelativeLayout offset_ano_TV:TextView"
                    + " offset_seekbar:SeekBar offset_seekbar_another:SeekBar offsetTV:TextView radius_seekbar:SeekBar radiusTV:TextView"
                    + " rel_erase_main:RelativeLayout saveBtn:Button scan_bar:View seek_container_reltive:RelativeLayout"
                    + " stickerView:StickerView suitImageView:ImageView textStickerView:RelativeLayout threshold_seekbar:SeekBar thresholdTV:TextView"},
            {"editorhomefragment", "ConstraintLayout", "bgText:LinearLayout bottombar:View eraserText:LinearLayout"
                    + " stickerText:LinearLayout suitText:LinearLayout textText:LinearLayout"},
            {"erasebtnfragment", "ConstraintLayout", "backbtn_erasebtn:LinearLayout bottomContainer:View onMagicErase:LinearLayout"
                    + " onManualErase:LinearLayout onRepair:LinearLayout onViewZoom:LinearLayout"},
            {"backgroundlocalfragment", "ConstraintLayout", "backBtn:LinearLayout bottomBtnBar:View cameraBtn:LinearLayout"
                    + " clearbgBtn:LinearLayout colorBtn:LinearLayout downloadbg:LinearLayout galleryBtn:LinearLayout"},
            {"colorfragment", "ConstraintLayout", "backBtn:LinearLayout bottomBtnBar:View colorseekbar:RelativeLayout"
                    + " ln_sb_txtcolor:LinearLayout sb_txtcolor:SeekBar sb_txtcolor_sec:SeekBar"},
            {"suit_local", "ConstraintLayout", "backbtn_suitlocal:ImageView download:ImageView recycler_suitlocal:RecyclerView"},
            {"background_local", "View", "prevButton:ImageView nextButton:ImageView adContainer:LinearLayout"
                    + " viewPager:ViewPager tabLayout:TabLayout emptyMessage:TextView"},
            {"suit_page", "View", "recyclerView:RecyclerView lockOverlay:RelativeLayout"},
            {"imageview", "View", "imageview_item:ImageView"},
            {"suitfragmentchildrow", "View", "imageview_suitfragchildrow:ImageView"},
            {"stickerfragmentchildrow", "View", "image_sticker_row:ImageView textview_sticker_row:TextView"},
            {"font_pager_adapter", "View", "btn_st_font_0:Button btn_st_font_5:Button"},
            {"back_pressed_dialog_builder", "View", "nativeAdFrameLayout:FrameLayout exitYes:Button exitNo:Button"},
            {"ad_unified", "NativeAdView", "ad_media:MediaView ad_headline:TextView ad_body:TextView ad_call_to_action:Button"
                    + " ad_app_icon:ImageView ad_price:TextView ad_stars:RatingBar ad_store:TextView ad_advertiser:TextView"},
    };

    @Test
    public void everyLayoutInflatesWithItsViews() throws Exception {
        // The views are inflated through the app theme so that widgets needing theme attributes
        // can be created.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String[] layout : LAYOUTS) {
            // With no parent and attachToRoot false, the inflated root itself is returned.
            View root = inflater.inflate(R.layout.class.getField(layout[0]).getInt(null), null, false);
            // isA walks the superclass chain, so a subclass of the named type passes. Only simple
            // names are compared, never packages.
            assertTrue(layout[0], isA(root, layout[1]));
            // Pairs are split on single spaces. A doubled space would produce an empty name, which
            // getField rejects.
            for (String lookup : layout[2].split(" ")) {
                String[] idType = lookup.split(":");
                View view = root.findViewById(R.id.class.getField(idType[0]).getInt(null));
                assertNotNull(layout[0] + "/" + idType[0], view);
                // findViewById also matches the root's own id, so view != root requires the id to
                // sit on a descendant.
                assertTrue(layout[0] + "/" + idType[0] + " is " + view.getClass(), view != root && isA(view, idType[1]));
            }
        }
        assertNotNull(context.getDrawable(R.drawable.btn_selector));
        assertNotNull(android.view.animation.AnimationUtils.loadAnimation(context, R.anim.translateanim));
        // The suits folder must hold at least two entries.
        assertTrue(context.getAssets().list("suits").length >= 2);
        // The loop starts at index 1, so fonts[0] is never opened as a file. Each stream is closed
        // right away, because only the fact that it opens matters.
        for (int i = 1; i < app.util.FontList.fonts.length; i++) {
            context.getAssets().open("fonts/" + app.util.FontList.fonts[i]).close();
        }
    }

    private static boolean isA(View view, String simpleName) {
        // Climbs from the runtime class up to Object, and the loop ends when getSuperclass returns
        // null.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) return true;
        }
        return false;
    }
}
