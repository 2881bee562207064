package app.bralerex;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.device.KeyboardSettings;
import app.util.ViewUtils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ioskeyboard.iphonekeyboard.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

// Theme screen: the theme preview dialog with its key listeners and the grid adapter
// that lists the theme backgrounds.
@SuppressLint("ResourceType")
public class ThemeFragment extends Fragment {

    /**
     * Entry names under the background asset folder, filled by listAssets in onCreateView and
     * turned one for one into overKeyUrls in the same order. It stays null until that call
     * returns. Within this class no other method reads it, so the grid uses the url list, not this
     * array.
     */
    public String[] backgroundNames;
    /**
     * Editor on the app's default shared preferences, created in onCreateView. Each edit() call
     * yields a separate editor, and values put through this one are not visible to readers of the
     * preferences until commit or apply is called on it. This class only creates it.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Created with the fragment, before any view exists. It keeps no copy of the url lists and
     * reads them on every call, so filling the lists in onCreateView after construction is enough
     * for the grid to see them once the adapter is attached.
     */
    public ThemeAdapter themeAdapter = new ThemeAdapter();

    /**
     * Set in onCreateView from the file check there, and then used as the path for the decode. The
     * check runs only when the view is created, so a keyboard_image.png written afterwards is not
     * noticed until onCreateView runs again.
     */
    public String imagePath = null;

    /**
     * Entry names under the themes asset folder, in listing order. Each name becomes one entry of
     * backgroundUrls, so the length of this array fixes the grid's item count: 21 names give 21
     * cells, at positions 0 to 20.
     */
    public String[] themeNames;

    /**
     * GridView for the theme list.
     */
    public GridView gridView;
    /**
     * Display options of the image loader.
     */
    public DisplayImageOptions displayOptions;
    /**
     * Flags that choose which keyboard theme the preview dialog shows, written by
     * KeyboardItemClickListener. Declared in theme order 01, 02, 11 to 20, 03, 21, 04 to 10, so
     * flagD is theme 01, flagF theme 11, flagP theme 03, flagQ theme 21 and flagX theme 10.
     */
    public boolean flagD = false, flagE = false, flagF = false, flagG = false,
            flagH = false, flagI = false, flagJ = false, flagK = false,
            flagL = false, flagM = false, flagN = false, flagO = false,
            flagP = false, flagQ = false, flagR = false, flagS = false,
            flagT = false, flagU = false, flagV = false, flagW = false,
            flagX = false;
    /**
     * ArrayLists that store the background urls and the over-key image urls.
     */
    public ArrayList<String> overKeyUrls = new ArrayList<>();
    /**
     * When KeyboardSettings.useOverKeyBitmap is on, every cell shares this bitmap: getView hands
     * the same Bitmap object to each over-key image view, so one decode serves the whole grid. A
     * recycled bitmap cannot be drawn, so recycling this one while cells still show it would make
     * those views fail on their next draw.
     */
    public Bitmap keyboardImage = null;
    /**
     * The order of this list defines the grid: index n is cell n, and its size is the grid's item
     * count. overKeyUrls is read by the same positions and must be at least as long whenever
     * the over-key urls are used.
     */
    public ArrayList<String> backgroundUrls = new ArrayList<>();

    /**
     * The steps run in a fixed order: find the grid, create the preferences editor, configure the
     * image loader, list both asset folders into the url lists, attach the adapter and click
     * listener, then decode the optional keyboard image. The loader is initialised before anything
     * can call displayImage, which throws IllegalStateException on an uninitialised ImageLoader.
     * The decode comes after setAdapter but still finishes before the first cell is built, because
     * the grid lays out its children only after this method returns and the view is attached.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent. The fragment manager adds the returned root to the container
        // itself, so the root appears without being attached here.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_theme, null);

        // fragment_theme must hold a GridView under lvThemeForActivityTheme. The adapter and item
        // click listener below are attached to this view.
        this.gridView = (GridView) viewInflate.findViewById(R.id.lvThemeForActivityTheme);


        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached to its host. The editor is created once per view creation and kept in the
        // public field.
        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();

        // Configure the shared image loader
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader.getInstance() returns one process-wide loader, so this configuration is
        // shared with every other user of it in the app. The library keeps the first configuration
        // it is given. A later init, such as one from this method running again, does not replace
        // it unless destroy() is called first, so changing these settings here affects only the
        // first screen to initialise the loader.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getContext());
        // Priority 3 lies between Thread.MIN_PRIORITY (1) and Thread.NORM_PRIORITY (5), so the
        // loader's worker threads rank below the main thread, which runs at normal priority and
        // draws the grid.
        builder.threadPriority(3);
        // The memory cache keeps one bitmap per image uri. When the same uri is decoded for a view
        // of another size, the earlier cached size is removed instead of being kept beside it, so
        // a uri never takes memory twice.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO serves the most recently queued request first. While the grid scrolls, cells that
        // have just come into view load before requests left over from cells built earlier.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoader.init(builder.build());


        // One set of options serves both displayImage calls in ThemeAdapter, the background layer
        // and the over-key layer, so any change here affects both layers at once.
        DisplayImageOptions.Builder builder2 = new DisplayImageOptions.Builder();
        // Resource id 0 means no loading placeholder. During a load the image view keeps what it
        // already shows, which for a newly inflated cell is whatever theme_adapter puts there.
        builder2.showImageOnLoading(0);
        // Green for an empty uri and black for a failed load; these are colours, not drawable ids.
        builder2.showImageForEmptyUri(new ColorDrawable(Color.GREEN));
        // The fail drawable appears when reading or decoding the uri fails, for example when a
        // listed asset cannot be decoded as an image. The listeners in ThemeAdapter do nothing on
        // failure, so this colour is the only visible sign.
        builder2.showImageOnFail(new ColorDrawable(Color.BLACK));
        // With both caches on, a cell built again for an image already seen is served from memory
        // first and then from the disk copy, before the asset is read and decoded again.
        builder2.cacheInMemory(true);
        builder2.cacheOnDisk(true);
        // RGB_565 stores two bytes per pixel, half of ARGB_8888. A 500 by 300 thumbnail takes
        // 300,000 bytes instead of 600,000, and the grid holds one such image per visible cell for
        // the background layer and the over-key layer.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder2.bitmapConfig(bitmapConfig);
        // A built DisplayImageOptions cannot be changed. Using a different setting later means
        // building a new object and assigning it to displayOptions.
        this.displayOptions = builder2.build();
        try {


            // Names are taken as listed, with no filter by extension. Every entry in the themes
            // folder therefore becomes a grid cell, whatever its type.
            this.themeNames = listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }




        for (String s : this.themeNames) {
            this.backgroundUrls.add("assets://themes/" + s);
        }

        try {
            // This listing reads the background folder but feeds overKeyUrls, while the themes
            // folder above feeds backgroundUrls. The folder names and field names are crossed, so
            // changes to either folder must follow this code rather than the names.
            this.backgroundNames = listAssets("background");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // Entries are appended in listing order, so overKeyUrls.get(i) is paired with
        // backgroundUrls.get(i) by index alone, never by file name. A pair lines up only when both
        // folders list their matching files at the same position.
        for (String s2 : this.backgroundNames) {
            this.overKeyUrls.add("assets://background/" + s2);
        }

        // The adapter is attached only after both lists are filled. getCount is first asked when
        // the grid lays out, which happens after this method returns.
        this.gridView.setAdapter(this.themeAdapter);
        // The listener is given this fragment, through which it can reach the public flags,
        // themeAdapter and showThemeDialog.
        this.gridView.setOnItemClickListener(new KeyboardItemClickListener(this ));


        // getFilesDir() is the app's private files directory. Only the fixed name
        // keyboard_image.png there is checked, and no other file in that directory is considered.
        File fileBg = new File(getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        if (fileBg.exists()) {
            // imagePath is set only when the file exists, otherwise it and keyboardImage stay
            // null.
            this.imagePath = getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png";

            // A fresh Options object changes only inPreferredConfig, so the file is decoded at
            // full size with no sampling. A 2000 by 1000 png takes 8,000,000 bytes as ARGB_8888,
            // and keyboardImage keeps that whole bitmap referenced.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps per-pixel alpha, unlike the RGB_565 preference used for the grid
            // images, so transparent areas of the keyboard image stay transparent when it is
            // drawn.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeFile returns null for an unreadable file, so keyboardImage can be null
            // even when imagePath is set.
            this.keyboardImage = BitmapFactory.decodeFile(this.imagePath, options);
        }


        // The returned root already has the adapter and item click listener attached to its grid.
        return viewInflate;
    }





    /**
     * Returns the entry names directly under an asset path such as themes, as AssetManager.list
     * gives them. These are bare names without the folder prefix, which the callers add when they
     * build urls. The fragment must be attached because getActivity() is used, and an IOException
     * from the asset manager is passed on to the caller.
     */
    public final String[] listAssets(String str) throws IOException {
        ViewUtils.newBuilder("Asset : ").append(getActivity().getAssets().list(str).length);
        return getActivity().getAssets().list(str);
    }

    /**
     * Creates and shows the dialog that previews and applies a theme.
     *
     * @param pos position of the theme
     */
    public void showThemeDialog(final int pos) {
        // Theme_Black_NoTitleBar_Fullscreen gives the dialog a full-screen window with no title
        // bar and no status bar. Each call builds a new dialog, re-reads the flags and finds every
        // view again, and nothing is carried over from an earlier dialog.
        final Dialog mDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The window background is transparent, so everything visible behind the preview comes
        // from the settheme_dialog layout itself.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This call must come before setContentView. Asking for a window feature after content has
        // been set throws AndroidRuntimeException.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below depends on this call having run first. Before it the dialog has
        // no content, and every lookup returns null.
        mDialog.setContentView(R.layout.settheme_dialog);

        //Admob call
        Date nowTime = new Date();
        // The ad view and loading text are looked up inside this dialog's layout, so each dialog
        // starts its own ad load when it is built, before any theme is applied. The activity and
        // the final true argument are passed straight through to AdManager.
        AdManager.getInstance().loadNativeAd(getActivity(), (NativeAdView) mDialog.findViewById(R.id.nativeAdView), (TextView) mDialog.findViewById(R.id.txtLoading), true);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The container whose background carries the theme's keyboard background image. Each theme
        // branch below sets it from the keyboard_bg family.
        final RelativeLayout keyboard_preview_bg = (RelativeLayout) mDialog
                .findViewById(R.id.keyboard_preview_bg);
        // The five side keys are shift, delete, number, enter and space. Each one gets a
        // background, not an image, from its own numbered family.
        final RelativeLayout rel_preview_shift = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_shift);
        final RelativeLayout rel_preview_delete = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_delete);
        final RelativeLayout rel_preview_number = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_number);
        final RelativeLayout rel_preview_enter = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_enter);
        final RelativeLayout rel_preview_space = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_space);

        // The six toolbar icons are menu, theme, emoji, language, voice and keyboard, and each one
        // gets image content. Their numbered families do not follow the key numbering, as the
        // branches below show.
        final ImageView preview_menu = (ImageView) mDialog
                .findViewById(R.id.preview_menu);
        final ImageView preview_theme = (ImageView) mDialog
                .findViewById(R.id.preview_theme);
        final ImageView preview_emoji = (ImageView) mDialog
                .findViewById(R.id.preview_emoji);
        final ImageView preview_language = (ImageView) mDialog
                .findViewById(R.id.preview_language);
        final ImageView preview_voice = (ImageView) mDialog
                .findViewById(R.id.preview_voice);
        final ImageView preview_keyboard = (ImageView) mDialog
                .findViewById(R.id.preview_keyboard);

        // Key faces for the 28 keys: 26 letters, comma and dot. In each theme branch all letters
        // share one key_unpresed drawable, and comma and dot share one dot_key drawable.
        final ImageView img_keybg_q = (ImageView) mDialog
                .findViewById(R.id.img_keybg_q);
        final ImageView img_keybg_w = (ImageView) mDialog.findViewById(R.id.img_keybg_w);
        final ImageView img_keybg_e = (ImageView) mDialog
                .findViewById(R.id.img_keybg_e);
        final ImageView img_keybg_r = (ImageView) mDialog
                .findViewById(R.id.img_keybg_r);
        final ImageView img_keybg_t = (ImageView) mDialog
                .findViewById(R.id.img_keybg_t);
        final ImageView img_keybg_y = (ImageView) mDialog
                .findViewById(R.id.img_keybg_y);
        final ImageView img_keybg_u = (ImageView) mDialog
                .findViewById(R.id.img_keybg_u);
        final ImageView img_keybg_i = (ImageView) mDialog
                .findViewById(R.id.img_keybg_i);
        final ImageView img_keybg_o = (ImageView) mDialog
                .findViewById(R.id.img_keybg_o);
        final ImageView img_keybg_p = (ImageView) mDialog
                .findViewById(R.id.img_keybg_p);
        final ImageView img_keybg_a = (ImageView) mDialog
                .findViewById(R.id.img_keybg_a);
        final ImageView img_keybg_s = (ImageView) mDialog
                .findViewById(R.id.img_keybg_s);
        final ImageView img_keybg_d = (ImageView) mDialog
                .findViewById(R.id.img_keybg_d);
        final ImageView img_keybg_f = (ImageView) mDialog
                .findViewById(R.id.img_keybg_f);
        final ImageView img_keybg_g = (ImageView) mDialog
                .findViewById(R.id.img_keybg_g);
        final ImageView img_keybg_h = (ImageView) mDialog
                .findViewById(R.id.img_keybg_h);
        final ImageView img_keybg_j = (ImageView) mDialog
                .findViewById(R.id.img_keybg_j);
        final ImageView img_keybg_k = (ImageView) mDialog
                .findViewById(R.id.img_keybg_k);
        final ImageView img_keybg_l = (ImageView) mDialog
                .findViewById(R.id.img_keybg_l);
        final ImageView img_keybg_z = (ImageView) mDialog
                .findViewById(R.id.img_keybg_z);
        final ImageView img_keybg_x = (ImageView) mDialog
                .findViewById(R.id.img_keybg_x);
        final ImageView img_keybg_c = (ImageView) mDialog
                .findViewById(R.id.img_keybg_c);
        final ImageView img_keybg_v = (ImageView) mDialog
                .findViewById(R.id.img_keybg_v);
        final ImageView img_keybg_b = (ImageView) mDialog
                .findViewById(R.id.img_keybg_b);
        final ImageView img_keybg_n = (ImageView) mDialog
                .findViewById(R.id.img_keybg_n);
        final ImageView img_keybg_m = (ImageView) mDialog
                .findViewById(R.id.img_keybg_m);
        final ImageView img_keybg_comma = (ImageView) mDialog
                .findViewById(R.id.img_keybg_comma);
        final ImageView img_keybg_dot = (ImageView) mDialog
                .findViewById(R.id.img_keybg_dot);

        // Tap targets for the same 28 keys. Each one gets its own click listener below, together
        // with that key's popup views.
        final RelativeLayout rel_preview_q = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_q);
        final RelativeLayout rel_preview_w = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_w);
        final RelativeLayout rel_preview_e = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_e);
        final RelativeLayout rel_preview_r = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_r);
        final RelativeLayout rel_preview_t = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_t);
        final RelativeLayout rel_preview_y = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_y);
        final RelativeLayout rel_preview_u = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_u);
        final RelativeLayout rel_preview_i = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_i);
        final RelativeLayout rel_preview_o = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_o);
        final RelativeLayout rel_preview_p = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_p);
        final RelativeLayout rel_preview_a = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_a);
        final RelativeLayout rel_preview_s = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_s);
        final RelativeLayout rel_preview_d = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_d);
        final RelativeLayout rel_preview_f = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_f);
        final RelativeLayout rel_preview_g = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_g);
        final RelativeLayout rel_preview_h = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_h);
        final RelativeLayout rel_preview_j = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_j);
        final RelativeLayout rel_preview_k = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_k);
        final RelativeLayout rel_preview_l = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_l);
        final RelativeLayout rel_preview_z = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_z);
        final RelativeLayout rel_preview_x = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_x);
        final RelativeLayout rel_preview_c = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_c);
        final RelativeLayout rel_preview_v = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_v);
        final RelativeLayout rel_preview_b = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_b);
        final RelativeLayout rel_preview_n = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_n);
        final RelativeLayout rel_preview_m = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_m);
        final RelativeLayout rel_preview_comma = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_comma);
        final RelativeLayout rel_preview_dot = (RelativeLayout) mDialog
                .findViewById(R.id.rel_preview_dot);

        // Popup images, one per key, each handed to that key's listener. No theme branch restyles
        // them, so they look the same in every theme, as the layout defines them.
        final ImageView img_popup_q = (ImageView) mDialog
                .findViewById(R.id.img_popup_q);
        final ImageView img_popup_w = (ImageView) mDialog
                .findViewById(R.id.img_popup_w);
        final ImageView img_popup_e = (ImageView) mDialog
                .findViewById(R.id.img_popup_e);
        final ImageView img_popup_r = (ImageView) mDialog
                .findViewById(R.id.img_popup_r);
        final ImageView img_popup_t = (ImageView) mDialog
                .findViewById(R.id.img_popup_t);
        final ImageView img_popup_y = (ImageView) mDialog
                .findViewById(R.id.img_popup_y);
        final ImageView img_popup_u = (ImageView) mDialog
                .findViewById(R.id.img_popup_u);
        final ImageView img_popup_i = (ImageView) mDialog
                .findViewById(R.id.img_popup_i);
        final ImageView img_popup_o = (ImageView) mDialog
                .findViewById(R.id.img_popup_o);
        final ImageView img_popup_p = (ImageView) mDialog
                .findViewById(R.id.img_popup_p);
        final ImageView img_popup_a = (ImageView) mDialog
                .findViewById(R.id.img_popup_a);
        final ImageView img_popup_s = (ImageView) mDialog
                .findViewById(R.id.img_popup_s);
        final ImageView img_popup_d = (ImageView) mDialog
                .findViewById(R.id.img_popup_d);
        final ImageView img_popup_f = (ImageView) mDialog
                .findViewById(R.id.img_popup_f);
        final ImageView img_popup_g = (ImageView) mDialog
                .findViewById(R.id.img_popup_g);
        final ImageView img_popup_h = (ImageView) mDialog
                .findViewById(R.id.img_popup_h);
        final ImageView img_popup_j = (ImageView) mDialog
                .findViewById(R.id.img_popup_j);
        final ImageView img_popup_k = (ImageView) mDialog
                .findViewById(R.id.img_popup_k);
        final ImageView img_popup_l = (ImageView) mDialog
                .findViewById(R.id.img_popup_l);
        final ImageView img_popup_z = (ImageView) mDialog
                .findViewById(R.id.img_popup_z);
        final ImageView img_popup_x = (ImageView) mDialog
                .findViewById(R.id.img_popup_x);
        final ImageView img_popup_c = (ImageView) mDialog
                .findViewById(R.id.img_popup_c);
        final ImageView img_popup_v = (ImageView) mDialog
                .findViewById(R.id.img_popup_v);
        final ImageView img_popup_b = (ImageView) mDialog
                .findViewById(R.id.img_popup_b);
        final ImageView img_popup_n = (ImageView) mDialog
                .findViewById(R.id.img_popup_n);
        final ImageView img_popup_m = (ImageView) mDialog
                .findViewById(R.id.img_popup_m);
        final ImageView img_popup_comma = (ImageView) mDialog
                .findViewById(R.id.img_popup_comma);
        final ImageView img_popup_dot = (ImageView) mDialog
                .findViewById(R.id.img_popup_dot);

        // Popup labels, also handed to the listeners. The theme branches leave them alone too, so
        // their text colour stays as the layout sets it whatever theme is shown.
        final KeyboardPreviewTextView txt_popup_q = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_q);
        final KeyboardPreviewTextView txt_popup_w = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_w);
        final KeyboardPreviewTextView txt_popup_e = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_e);
        final KeyboardPreviewTextView txt_popup_r = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_r);
        final KeyboardPreviewTextView txt_popup_t = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_t);
        final KeyboardPreviewTextView txt_popup_y = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_y);
        final KeyboardPreviewTextView txt_popup_u = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_u);
        final KeyboardPreviewTextView txt_popup_i = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_i);
        final KeyboardPreviewTextView txt_popup_o = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_o);
        final KeyboardPreviewTextView txt_popup_p = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_p);
        final KeyboardPreviewTextView txt_popup_a = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_a);
        final KeyboardPreviewTextView txt_popup_s = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_s);
        final KeyboardPreviewTextView txt_popup_d = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_d);
        final KeyboardPreviewTextView txt_popup_f = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_f);
        final KeyboardPreviewTextView txt_popup_g = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_g);
        final KeyboardPreviewTextView txt_popup_h = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_h);
        final KeyboardPreviewTextView txt_popup_j = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_j);
        final KeyboardPreviewTextView txt_popup_k = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_k);
        final KeyboardPreviewTextView txt_popup_l = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_l);
        final KeyboardPreviewTextView txt_popup_z = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_z);
        final KeyboardPreviewTextView txt_popup_x = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_x);
        final KeyboardPreviewTextView txt_popup_c = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_c);
        final KeyboardPreviewTextView txt_popup_v = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_v);
        final KeyboardPreviewTextView txt_popup_b = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_b);
        final KeyboardPreviewTextView txt_popup_n = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_n);
        final KeyboardPreviewTextView txt_popup_m = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_m);
        final KeyboardPreviewTextView txt_popup_comma = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_comma);
        final KeyboardPreviewTextView txt_popup_dot = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_popup_dot);

        // The visible key labels. These are the only text views the theme branches recolour, and
        // each branch gives all 28 of them one colour.
        final KeyboardPreviewTextView txt_preview_q = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_q);
        final KeyboardPreviewTextView txt_preview_w = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_w);
        final KeyboardPreviewTextView txt_preview_e = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_e);
        final KeyboardPreviewTextView txt_preview_r = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_r);
        final KeyboardPreviewTextView txt_preview_t = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_t);
        final KeyboardPreviewTextView txt_preview_y = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_y);
        final KeyboardPreviewTextView txt_preview_u = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_u);
        final KeyboardPreviewTextView txt_preview_i = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_i);
        final KeyboardPreviewTextView txt_preview_o = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_o);
        final KeyboardPreviewTextView txt_preview_p = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_p);
        final KeyboardPreviewTextView txt_preview_a = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_a);
        final KeyboardPreviewTextView txt_preview_s = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_s);
        final KeyboardPreviewTextView txt_preview_d = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_d);
        final KeyboardPreviewTextView txt_preview_f = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_f);
        final KeyboardPreviewTextView txt_preview_g = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_g);
        final KeyboardPreviewTextView txt_preview_h = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_h);
        final KeyboardPreviewTextView txt_preview_j = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_j);
        final KeyboardPreviewTextView txt_preview_k = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_k);
        final KeyboardPreviewTextView txt_preview_l = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_l);
        final KeyboardPreviewTextView txt_preview_z = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_z);
        final KeyboardPreviewTextView txt_preview_x = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_x);
        final KeyboardPreviewTextView txt_preview_c = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_c);
        final KeyboardPreviewTextView txt_preview_v = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_v);
        final KeyboardPreviewTextView txt_preview_b = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_b);
        final KeyboardPreviewTextView txt_preview_n = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_n);
        final KeyboardPreviewTextView txt_preview_m = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_m);
        final KeyboardPreviewTextView txt_preview_comma = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_comma);
        final KeyboardPreviewTextView txt_preview_dot = (KeyboardPreviewTextView) mDialog
                .findViewById(R.id.txt_preview_dot);

        // Each listener gets the fragment plus the popup image and popup label of its own key, so
        // the q listener works only with img_popup_q and txt_popup_q. The visible txt_preview
        // labels are not passed to any listener.
        rel_preview_q.setOnClickListener(new KeyQClickListener(this, img_popup_q, txt_popup_q));
        rel_preview_w.setOnClickListener(new KeyWClickListener(this, img_popup_w, txt_popup_w));
        rel_preview_e.setOnClickListener(new KeyEClickListener(this, img_popup_e, txt_popup_e));
        rel_preview_r.setOnClickListener(new KeyRClickListener(this, img_popup_r, txt_popup_r));
        rel_preview_t.setOnClickListener(new KeyTClickListener(this, img_popup_t, txt_popup_t));
        rel_preview_y.setOnClickListener(new KeyYClickListener(this, img_popup_y, txt_popup_y));
        rel_preview_u.setOnClickListener(new KeyUClickListener(this, img_popup_u, txt_popup_u));
        rel_preview_i.setOnClickListener(new KeyIClickListener(this, img_popup_i, txt_popup_i));
        rel_preview_o.setOnClickListener(new KeyOClickListener(this, img_popup_o, txt_popup_o));
        rel_preview_p.setOnClickListener(new KeyPClickListener(this, img_popup_p, txt_popup_p));
        rel_preview_a.setOnClickListener(new KeyAClickListener(this, img_popup_a, txt_popup_a));
        rel_preview_s.setOnClickListener(new KeySClickListener(this, img_popup_s, txt_popup_s));
        rel_preview_d.setOnClickListener(new KeyDClickListener(this, img_popup_d, txt_popup_d));
        rel_preview_f.setOnClickListener(new KeyFClickListener(this, img_popup_f, txt_popup_f));
        rel_preview_g.setOnClickListener(new KeyGClickListener(this, img_popup_g, txt_popup_g));
        rel_preview_h.setOnClickListener(new KeyHClickListener(this, img_popup_h, txt_popup_h));
        rel_preview_j.setOnClickListener(new KeyJClickListener(this, img_popup_j, txt_popup_j));
        rel_preview_k.setOnClickListener(new KeyKClickListener(this, img_popup_k, txt_popup_k));
        rel_preview_l.setOnClickListener(new KeyLClickListener(this, img_popup_l, txt_popup_l));
        rel_preview_z.setOnClickListener(new KeyZClickListener(this, img_popup_z, txt_popup_z));
        rel_preview_x.setOnClickListener(new KeyXClickListener(this, img_popup_x, txt_popup_x));
        rel_preview_c.setOnClickListener(new KeyCClickListener(this, img_popup_c, txt_popup_c));
        rel_preview_v.setOnClickListener(new KeyVClickListener(this, img_popup_v, txt_popup_v));
        rel_preview_b.setOnClickListener(new KeyBClickListener(this, img_popup_b, txt_popup_b));
        rel_preview_n.setOnClickListener(new KeyNClickListener(this, img_popup_n, txt_popup_n));
        rel_preview_m.setOnClickListener(new KeyMClickListener(this, img_popup_m, txt_popup_m));
        // Comma and dot follow the letter pattern with their own listener classes. With these two,
        // all 28 keys have a listener.
        rel_preview_comma.setOnClickListener(new KeyCommaClickListener(this, img_popup_comma, txt_popup_comma));
        rel_preview_dot.setOnClickListener(new KeyDotClickListener(this, img_popup_dot, txt_popup_dot));

        // The back and apply buttons are found here but get their listeners only after the theme
        // branch has run, just before the dialog is shown.
        RelativeLayout btn_back = (RelativeLayout) mDialog
                .findViewById(R.id.btn_back);
        RelativeLayout btn_applytheme = (RelativeLayout) mDialog
                .findViewById(R.id.btn_applytheme);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        double height = size.y;

        // At most one branch of this chain runs: the first true flag in the order D, E, P, R, S,
        // T, U, V, W, X, then F through O, then Q. If two flags are true, the one earlier in the
        // chain wins, for example flagD over flagF. If none is true, no view is restyled and the
        // preview shows the resources set in settheme_dialog.
        if (flagD) {
            // Theme 01 uses background keyboard_bg01, while its other families use suffix 0.
            // Across all branches the side-key, key and dot families use the theme number minus
            // one, so theme 05 uses suffix 4 and theme 21 uses 20.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg01);

            // Shift shows its off image. The shift view is not passed to any listener, so the
            // preview keeps this image for as long as the dialog is open.
            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_0);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_0);

            // The number key uses the img_number family with the branch suffix, here 0, as its
            // background.
            rel_preview_number.setBackgroundResource(R.drawable.img_number_0);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_0);

            // The space key uses the splace_key family with the branch suffix, like the other side
            // keys.
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_0);

            // The kb0 toolbar icons are used by theme 01 alone. Toolbar families are otherwise
            // shared across themes: kb2 serves themes 03, 05 to 10, 12, 13, 15 and 20.
            preview_menu.setImageResource(R.drawable.img_menu_kb0);
            preview_theme.setImageResource(R.drawable.img_theme_kb0);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb0);
            preview_language.setImageResource(R.drawable.img_launguage_kb0);
            preview_voice.setImageResource(R.drawable.img_voice_kb0);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb0);

            // Letters take key_unpresed with the branch suffix, 0 here. setImageResource sets the
            // image view's content, so any background the layout gives the img_keybg views stays
            // underneath it.
            img_keybg_q.setImageResource(R.drawable.key_unpresed0);
            img_keybg_w.setImageResource(R.drawable.key_unpresed0);
            img_keybg_e.setImageResource(R.drawable.key_unpresed0);
            img_keybg_r.setImageResource(R.drawable.key_unpresed0);
            img_keybg_t.setImageResource(R.drawable.key_unpresed0);
            img_keybg_y.setImageResource(R.drawable.key_unpresed0);
            img_keybg_u.setImageResource(R.drawable.key_unpresed0);
            img_keybg_i.setImageResource(R.drawable.key_unpresed0);
            img_keybg_o.setImageResource(R.drawable.key_unpresed0);
            img_keybg_p.setImageResource(R.drawable.key_unpresed0);
            img_keybg_a.setImageResource(R.drawable.key_unpresed0);
            img_keybg_s.setImageResource(R.drawable.key_unpresed0);
            img_keybg_d.setImageResource(R.drawable.key_unpresed0);
            img_keybg_f.setImageResource(R.drawable.key_unpresed0);
            img_keybg_g.setImageResource(R.drawable.key_unpresed0);
            img_keybg_h.setImageResource(R.drawable.key_unpresed0);
            img_keybg_j.setImageResource(R.drawable.key_unpresed0);
            img_keybg_k.setImageResource(R.drawable.key_unpresed0);
            img_keybg_l.setImageResource(R.drawable.key_unpresed0);
            img_keybg_z.setImageResource(R.drawable.key_unpresed0);
            img_keybg_x.setImageResource(R.drawable.key_unpresed0);
            img_keybg_c.setImageResource(R.drawable.key_unpresed0);
            img_keybg_v.setImageResource(R.drawable.key_unpresed0);
            img_keybg_b.setImageResource(R.drawable.key_unpresed0);
            img_keybg_n.setImageResource(R.drawable.key_unpresed0);
            img_keybg_m.setImageResource(R.drawable.key_unpresed0);
            // Comma and dot use the dot_key family instead of the letter drawable, with the same
            // suffix as the letters.
            img_keybg_comma.setImageResource(R.drawable.dot_key_0);
            img_keybg_dot.setImageResource(R.drawable.dot_key_0);

            // Color.parseColor with a six-digit #RRGGBB string adds full alpha, so "#FFFFFF"
            // becomes 0xFFFFFFFF, opaque white. An invalid string would throw
            // IllegalArgumentException here, while the dialog is being built. Themes 01, 05 to 10,
            // 12, 13 and 14 use white labels.
            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagE) {
            // Theme 02, flagE: background keyboard_bg02 and suffix 1 on every side-key, key and
            // dot family.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg02);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_1);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_1);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_1);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_1);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_1);

            // The kb1 icons are used only by theme 02. Only themes 01 and 02 have toolbar families
            // of their own below kb2.
            preview_menu.setImageResource(R.drawable.img_menu_kb1);
            preview_theme.setImageResource(R.drawable.img_theme_kb1);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb1);
            preview_language.setImageResource(R.drawable.img_launguage_kb1);
            preview_voice.setImageResource(R.drawable.img_voice_kb1);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb1);

            img_keybg_q.setImageResource(R.drawable.key_unpresed1);
            img_keybg_w.setImageResource(R.drawable.key_unpresed1);
            img_keybg_e.setImageResource(R.drawable.key_unpresed1);
            img_keybg_r.setImageResource(R.drawable.key_unpresed1);
            img_keybg_t.setImageResource(R.drawable.key_unpresed1);
            img_keybg_y.setImageResource(R.drawable.key_unpresed1);
            img_keybg_u.setImageResource(R.drawable.key_unpresed1);
            img_keybg_i.setImageResource(R.drawable.key_unpresed1);
            img_keybg_o.setImageResource(R.drawable.key_unpresed1);
            img_keybg_p.setImageResource(R.drawable.key_unpresed1);
            img_keybg_a.setImageResource(R.drawable.key_unpresed1);
            img_keybg_s.setImageResource(R.drawable.key_unpresed1);
            img_keybg_d.setImageResource(R.drawable.key_unpresed1);
            img_keybg_f.setImageResource(R.drawable.key_unpresed1);
            img_keybg_g.setImageResource(R.drawable.key_unpresed1);
            img_keybg_h.setImageResource(R.drawable.key_unpresed1);
            img_keybg_j.setImageResource(R.drawable.key_unpresed1);
            img_keybg_k.setImageResource(R.drawable.key_unpresed1);
            img_keybg_l.setImageResource(R.drawable.key_unpresed1);
            img_keybg_z.setImageResource(R.drawable.key_unpresed1);
            img_keybg_x.setImageResource(R.drawable.key_unpresed1);
            img_keybg_c.setImageResource(R.drawable.key_unpresed1);
            img_keybg_v.setImageResource(R.drawable.key_unpresed1);
            img_keybg_b.setImageResource(R.drawable.key_unpresed1);
            img_keybg_n.setImageResource(R.drawable.key_unpresed1);
            img_keybg_m.setImageResource(R.drawable.key_unpresed1);
            img_keybg_comma.setImageResource(R.drawable.dot_key_1);
            img_keybg_dot.setImageResource(R.drawable.dot_key_1);

            // "#424A53" parses to 0xFF424A53. No branch but theme 02 uses this label colour.
            txt_preview_q.setTextColor(Color.parseColor("#424A53"));
            txt_preview_w.setTextColor(Color.parseColor("#424A53"));
            txt_preview_e.setTextColor(Color.parseColor("#424A53"));
            txt_preview_r.setTextColor(Color.parseColor("#424A53"));
            txt_preview_t.setTextColor(Color.parseColor("#424A53"));
            txt_preview_y.setTextColor(Color.parseColor("#424A53"));
            txt_preview_u.setTextColor(Color.parseColor("#424A53"));
            txt_preview_i.setTextColor(Color.parseColor("#424A53"));
            txt_preview_o.setTextColor(Color.parseColor("#424A53"));
            txt_preview_p.setTextColor(Color.parseColor("#424A53"));
            txt_preview_a.setTextColor(Color.parseColor("#424A53"));
            txt_preview_s.setTextColor(Color.parseColor("#424A53"));
            txt_preview_d.setTextColor(Color.parseColor("#424A53"));
            txt_preview_f.setTextColor(Color.parseColor("#424A53"));
            txt_preview_g.setTextColor(Color.parseColor("#424A53"));
            txt_preview_h.setTextColor(Color.parseColor("#424A53"));
            txt_preview_j.setTextColor(Color.parseColor("#424A53"));
            txt_preview_k.setTextColor(Color.parseColor("#424A53"));
            txt_preview_l.setTextColor(Color.parseColor("#424A53"));
            txt_preview_z.setTextColor(Color.parseColor("#424A53"));
            txt_preview_x.setTextColor(Color.parseColor("#424A53"));
            txt_preview_c.setTextColor(Color.parseColor("#424A53"));
            txt_preview_v.setTextColor(Color.parseColor("#424A53"));
            txt_preview_b.setTextColor(Color.parseColor("#424A53"));
            txt_preview_n.setTextColor(Color.parseColor("#424A53"));
            txt_preview_m.setTextColor(Color.parseColor("#424A53"));
            txt_preview_comma.setTextColor(Color.parseColor("#424A53"));
            txt_preview_dot.setTextColor(Color.parseColor("#424A53"));
        } else if (flagP) {
            // Theme 03 is shown by flagP, which is declared after flagO yet tested third, right
            // after flagE. Flag letters do not follow theme numbers, so the flag, not its letter,
            // decides which branch runs.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg03);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_2);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_2);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_2);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_2);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_2);

            // This is the first branch to use the kb2 toolbar icons, the family that most themes
            // share.
            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed2);
            img_keybg_w.setImageResource(R.drawable.key_unpresed2);
            img_keybg_e.setImageResource(R.drawable.key_unpresed2);
            img_keybg_r.setImageResource(R.drawable.key_unpresed2);
            img_keybg_t.setImageResource(R.drawable.key_unpresed2);
            img_keybg_y.setImageResource(R.drawable.key_unpresed2);
            img_keybg_u.setImageResource(R.drawable.key_unpresed2);
            img_keybg_i.setImageResource(R.drawable.key_unpresed2);
            img_keybg_o.setImageResource(R.drawable.key_unpresed2);
            img_keybg_p.setImageResource(R.drawable.key_unpresed2);
            img_keybg_a.setImageResource(R.drawable.key_unpresed2);
            img_keybg_s.setImageResource(R.drawable.key_unpresed2);
            img_keybg_d.setImageResource(R.drawable.key_unpresed2);
            img_keybg_f.setImageResource(R.drawable.key_unpresed2);
            img_keybg_g.setImageResource(R.drawable.key_unpresed2);
            img_keybg_h.setImageResource(R.drawable.key_unpresed2);
            img_keybg_j.setImageResource(R.drawable.key_unpresed2);
            img_keybg_k.setImageResource(R.drawable.key_unpresed2);
            img_keybg_l.setImageResource(R.drawable.key_unpresed2);
            img_keybg_z.setImageResource(R.drawable.key_unpresed2);
            img_keybg_x.setImageResource(R.drawable.key_unpresed2);
            img_keybg_c.setImageResource(R.drawable.key_unpresed2);
            img_keybg_v.setImageResource(R.drawable.key_unpresed2);
            img_keybg_b.setImageResource(R.drawable.key_unpresed2);
            img_keybg_n.setImageResource(R.drawable.key_unpresed2);
            img_keybg_m.setImageResource(R.drawable.key_unpresed2);
            img_keybg_comma.setImageResource(R.drawable.dot_key_2);
            img_keybg_dot.setImageResource(R.drawable.dot_key_2);

            // "#000000" parses to 0xFF000000, opaque black. Themes 03, 15, 18, 19, 20 and 21 use
            // black labels.
            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        } else if (flagR) {
            // Theme 04, flagR: background keyboard_bg04, suffix 3 on the key families and its own
            // kb3 toolbar icons.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg04);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_3);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_3);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_3);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_3);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_3);

            // The kb3 icons appear only in this branch.
            preview_menu.setImageResource(R.drawable.img_menu_kb3);
            preview_theme.setImageResource(R.drawable.img_theme_kb3);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb3);
            preview_language.setImageResource(R.drawable.img_launguage_kb3);
            preview_voice.setImageResource(R.drawable.img_voice_kb3);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb3);

            img_keybg_q.setImageResource(R.drawable.key_unpresed3);
            img_keybg_w.setImageResource(R.drawable.key_unpresed3);
            img_keybg_e.setImageResource(R.drawable.key_unpresed3);
            img_keybg_r.setImageResource(R.drawable.key_unpresed3);
            img_keybg_t.setImageResource(R.drawable.key_unpresed3);
            img_keybg_y.setImageResource(R.drawable.key_unpresed3);
            img_keybg_u.setImageResource(R.drawable.key_unpresed3);
            img_keybg_i.setImageResource(R.drawable.key_unpresed3);
            img_keybg_o.setImageResource(R.drawable.key_unpresed3);
            img_keybg_p.setImageResource(R.drawable.key_unpresed3);
            img_keybg_a.setImageResource(R.drawable.key_unpresed3);
            img_keybg_s.setImageResource(R.drawable.key_unpresed3);
            img_keybg_d.setImageResource(R.drawable.key_unpresed3);
            img_keybg_f.setImageResource(R.drawable.key_unpresed3);
            img_keybg_g.setImageResource(R.drawable.key_unpresed3);
            img_keybg_h.setImageResource(R.drawable.key_unpresed3);
            img_keybg_j.setImageResource(R.drawable.key_unpresed3);
            img_keybg_k.setImageResource(R.drawable.key_unpresed3);
            img_keybg_l.setImageResource(R.drawable.key_unpresed3);
            img_keybg_z.setImageResource(R.drawable.key_unpresed3);
            img_keybg_x.setImageResource(R.drawable.key_unpresed3);
            img_keybg_c.setImageResource(R.drawable.key_unpresed3);
            img_keybg_v.setImageResource(R.drawable.key_unpresed3);
            img_keybg_b.setImageResource(R.drawable.key_unpresed3);
            img_keybg_n.setImageResource(R.drawable.key_unpresed3);
            img_keybg_m.setImageResource(R.drawable.key_unpresed3);
            img_keybg_comma.setImageResource(R.drawable.dot_key_3);
            img_keybg_dot.setImageResource(R.drawable.dot_key_3);

            // "#606C6F" parses to 0xFF606C6F, and theme 04 alone uses it.
            txt_preview_q.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_w.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_e.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_r.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_t.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_y.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_u.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_i.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_o.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_p.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_a.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_s.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_d.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_f.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_g.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_h.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_j.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_k.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_l.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_z.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_x.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_c.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_v.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_b.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_n.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_m.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_comma.setTextColor(Color.parseColor("#606C6F"));
            txt_preview_dot.setTextColor(Color.parseColor("#606C6F"));
        } else if (flagS) {
            // Themes 05 to 10 come from flags S to X in consecutive branches. They differ only in
            // background and suffix, 4 to 9, and share the kb2 icons and white labels, so a change
            // meant for one of them belongs in its own branch only.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg05);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_4);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_4);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_4);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_4);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_4);

            // These are kb2 icons, not a kb4 family, because the toolbar suffix does not follow
            // the key suffix here. Renumbering every suffix when copying a branch would change
            // which icon set shows.
            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            // The letters use key_unpresed4, one below the theme number 05.
            img_keybg_q.setImageResource(R.drawable.key_unpresed4);
            img_keybg_w.setImageResource(R.drawable.key_unpresed4);
            img_keybg_e.setImageResource(R.drawable.key_unpresed4);
            img_keybg_r.setImageResource(R.drawable.key_unpresed4);
            img_keybg_t.setImageResource(R.drawable.key_unpresed4);
            img_keybg_y.setImageResource(R.drawable.key_unpresed4);
            img_keybg_u.setImageResource(R.drawable.key_unpresed4);
            img_keybg_i.setImageResource(R.drawable.key_unpresed4);
            img_keybg_o.setImageResource(R.drawable.key_unpresed4);
            img_keybg_p.setImageResource(R.drawable.key_unpresed4);
            img_keybg_a.setImageResource(R.drawable.key_unpresed4);
            img_keybg_s.setImageResource(R.drawable.key_unpresed4);
            img_keybg_d.setImageResource(R.drawable.key_unpresed4);
            img_keybg_f.setImageResource(R.drawable.key_unpresed4);
            img_keybg_g.setImageResource(R.drawable.key_unpresed4);
            img_keybg_h.setImageResource(R.drawable.key_unpresed4);
            img_keybg_j.setImageResource(R.drawable.key_unpresed4);
            img_keybg_k.setImageResource(R.drawable.key_unpresed4);
            img_keybg_l.setImageResource(R.drawable.key_unpresed4);
            img_keybg_z.setImageResource(R.drawable.key_unpresed4);
            img_keybg_x.setImageResource(R.drawable.key_unpresed4);
            img_keybg_c.setImageResource(R.drawable.key_unpresed4);
            img_keybg_v.setImageResource(R.drawable.key_unpresed4);
            img_keybg_b.setImageResource(R.drawable.key_unpresed4);
            img_keybg_n.setImageResource(R.drawable.key_unpresed4);
            img_keybg_m.setImageResource(R.drawable.key_unpresed4);
            img_keybg_comma.setImageResource(R.drawable.dot_key_4);
            img_keybg_dot.setImageResource(R.drawable.dot_key_4);

            // White labels, with the same colour string as theme 01.
            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagT) {
            // Theme 06, flagT: keyboard_bg06 and suffix 5 on side_key_shiftoff, side_key_delete,
            // img_number, side_key_enter, splace_key, key_unpresed and dot_key. Apart from these
            // numbers the branch matches theme 05's.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg06);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_5);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_5);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_5);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_5);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_5);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            // key_unpresed5 goes on all 26 letters and dot_key_5 on comma and dot below.
            img_keybg_q.setImageResource(R.drawable.key_unpresed5);
            img_keybg_w.setImageResource(R.drawable.key_unpresed5);
            img_keybg_e.setImageResource(R.drawable.key_unpresed5);
            img_keybg_r.setImageResource(R.drawable.key_unpresed5);
            img_keybg_t.setImageResource(R.drawable.key_unpresed5);
            img_keybg_y.setImageResource(R.drawable.key_unpresed5);
            img_keybg_u.setImageResource(R.drawable.key_unpresed5);
            img_keybg_i.setImageResource(R.drawable.key_unpresed5);
            img_keybg_o.setImageResource(R.drawable.key_unpresed5);
            img_keybg_p.setImageResource(R.drawable.key_unpresed5);
            img_keybg_a.setImageResource(R.drawable.key_unpresed5);
            img_keybg_s.setImageResource(R.drawable.key_unpresed5);
            img_keybg_d.setImageResource(R.drawable.key_unpresed5);
            img_keybg_f.setImageResource(R.drawable.key_unpresed5);
            img_keybg_g.setImageResource(R.drawable.key_unpresed5);
            img_keybg_h.setImageResource(R.drawable.key_unpresed5);
            img_keybg_j.setImageResource(R.drawable.key_unpresed5);
            img_keybg_k.setImageResource(R.drawable.key_unpresed5);
            img_keybg_l.setImageResource(R.drawable.key_unpresed5);
            img_keybg_z.setImageResource(R.drawable.key_unpresed5);
            img_keybg_x.setImageResource(R.drawable.key_unpresed5);
            img_keybg_c.setImageResource(R.drawable.key_unpresed5);
            img_keybg_v.setImageResource(R.drawable.key_unpresed5);
            img_keybg_b.setImageResource(R.drawable.key_unpresed5);
            img_keybg_n.setImageResource(R.drawable.key_unpresed5);
            img_keybg_m.setImageResource(R.drawable.key_unpresed5);
            img_keybg_comma.setImageResource(R.drawable.dot_key_5);
            img_keybg_dot.setImageResource(R.drawable.dot_key_5);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagU) {
            // Theme 07, flagU: keyboard_bg07 and suffix 6, with kb2 icons and white labels, like
            // the other branches of the S to X run.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg07);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_6);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_6);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_6);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_6);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_6);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed6);
            img_keybg_w.setImageResource(R.drawable.key_unpresed6);
            img_keybg_e.setImageResource(R.drawable.key_unpresed6);
            img_keybg_r.setImageResource(R.drawable.key_unpresed6);
            img_keybg_t.setImageResource(R.drawable.key_unpresed6);
            img_keybg_y.setImageResource(R.drawable.key_unpresed6);
            img_keybg_u.setImageResource(R.drawable.key_unpresed6);
            img_keybg_i.setImageResource(R.drawable.key_unpresed6);
            img_keybg_o.setImageResource(R.drawable.key_unpresed6);
            img_keybg_p.setImageResource(R.drawable.key_unpresed6);
            img_keybg_a.setImageResource(R.drawable.key_unpresed6);
            img_keybg_s.setImageResource(R.drawable.key_unpresed6);
            img_keybg_d.setImageResource(R.drawable.key_unpresed6);
            img_keybg_f.setImageResource(R.drawable.key_unpresed6);
            img_keybg_g.setImageResource(R.drawable.key_unpresed6);
            img_keybg_h.setImageResource(R.drawable.key_unpresed6);
            img_keybg_j.setImageResource(R.drawable.key_unpresed6);
            img_keybg_k.setImageResource(R.drawable.key_unpresed6);
            img_keybg_l.setImageResource(R.drawable.key_unpresed6);
            img_keybg_z.setImageResource(R.drawable.key_unpresed6);
            img_keybg_x.setImageResource(R.drawable.key_unpresed6);
            img_keybg_c.setImageResource(R.drawable.key_unpresed6);
            img_keybg_v.setImageResource(R.drawable.key_unpresed6);
            img_keybg_b.setImageResource(R.drawable.key_unpresed6);
            img_keybg_n.setImageResource(R.drawable.key_unpresed6);
            img_keybg_m.setImageResource(R.drawable.key_unpresed6);
            img_keybg_comma.setImageResource(R.drawable.dot_key_6);
            img_keybg_dot.setImageResource(R.drawable.dot_key_6);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagV) {
            // Theme 08, flagV: keyboard_bg08 and suffix 7 on every side-key, key and dot family,
            // with kb2 icons and white labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg08);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_7);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_7);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_7);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_7);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_7);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed7);
            img_keybg_w.setImageResource(R.drawable.key_unpresed7);
            img_keybg_e.setImageResource(R.drawable.key_unpresed7);
            img_keybg_r.setImageResource(R.drawable.key_unpresed7);
            img_keybg_t.setImageResource(R.drawable.key_unpresed7);
            img_keybg_y.setImageResource(R.drawable.key_unpresed7);
            img_keybg_u.setImageResource(R.drawable.key_unpresed7);
            img_keybg_i.setImageResource(R.drawable.key_unpresed7);
            img_keybg_o.setImageResource(R.drawable.key_unpresed7);
            img_keybg_p.setImageResource(R.drawable.key_unpresed7);
            img_keybg_a.setImageResource(R.drawable.key_unpresed7);
            img_keybg_s.setImageResource(R.drawable.key_unpresed7);
            img_keybg_d.setImageResource(R.drawable.key_unpresed7);
            img_keybg_f.setImageResource(R.drawable.key_unpresed7);
            img_keybg_g.setImageResource(R.drawable.key_unpresed7);
            img_keybg_h.setImageResource(R.drawable.key_unpresed7);
            img_keybg_j.setImageResource(R.drawable.key_unpresed7);
            img_keybg_k.setImageResource(R.drawable.key_unpresed7);
            img_keybg_l.setImageResource(R.drawable.key_unpresed7);
            img_keybg_z.setImageResource(R.drawable.key_unpresed7);
            img_keybg_x.setImageResource(R.drawable.key_unpresed7);
            img_keybg_c.setImageResource(R.drawable.key_unpresed7);
            img_keybg_v.setImageResource(R.drawable.key_unpresed7);
            img_keybg_b.setImageResource(R.drawable.key_unpresed7);
            img_keybg_n.setImageResource(R.drawable.key_unpresed7);
            img_keybg_m.setImageResource(R.drawable.key_unpresed7);
            img_keybg_comma.setImageResource(R.drawable.dot_key_7);
            img_keybg_dot.setImageResource(R.drawable.dot_key_7);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagW) {
            // Theme 09, flagW: keyboard_bg09 and suffix 8, again with kb2 icons and white labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg09);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_8);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_8);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_8);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_8);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_8);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed8);
            img_keybg_w.setImageResource(R.drawable.key_unpresed8);
            img_keybg_e.setImageResource(R.drawable.key_unpresed8);
            img_keybg_r.setImageResource(R.drawable.key_unpresed8);
            img_keybg_t.setImageResource(R.drawable.key_unpresed8);
            img_keybg_y.setImageResource(R.drawable.key_unpresed8);
            img_keybg_u.setImageResource(R.drawable.key_unpresed8);
            img_keybg_i.setImageResource(R.drawable.key_unpresed8);
            img_keybg_o.setImageResource(R.drawable.key_unpresed8);
            img_keybg_p.setImageResource(R.drawable.key_unpresed8);
            img_keybg_a.setImageResource(R.drawable.key_unpresed8);
            img_keybg_s.setImageResource(R.drawable.key_unpresed8);
            img_keybg_d.setImageResource(R.drawable.key_unpresed8);
            img_keybg_f.setImageResource(R.drawable.key_unpresed8);
            img_keybg_g.setImageResource(R.drawable.key_unpresed8);
            img_keybg_h.setImageResource(R.drawable.key_unpresed8);
            img_keybg_j.setImageResource(R.drawable.key_unpresed8);
            img_keybg_k.setImageResource(R.drawable.key_unpresed8);
            img_keybg_l.setImageResource(R.drawable.key_unpresed8);
            img_keybg_z.setImageResource(R.drawable.key_unpresed8);
            img_keybg_x.setImageResource(R.drawable.key_unpresed8);
            img_keybg_c.setImageResource(R.drawable.key_unpresed8);
            img_keybg_v.setImageResource(R.drawable.key_unpresed8);
            img_keybg_b.setImageResource(R.drawable.key_unpresed8);
            img_keybg_n.setImageResource(R.drawable.key_unpresed8);
            img_keybg_m.setImageResource(R.drawable.key_unpresed8);
            img_keybg_comma.setImageResource(R.drawable.dot_key_8);
            img_keybg_dot.setImageResource(R.drawable.dot_key_8);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagX) {
            // Theme 10, flagX: keyboard_bg10 and suffix 9, the last branch of the S to X run. The
            // chain then goes back to flagF for theme 11.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg10);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_9);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_9);

            rel_preview_number.setBackgroundResource(R.drawable.img_number_9);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_9);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_9);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed9);
            img_keybg_w.setImageResource(R.drawable.key_unpresed9);
            img_keybg_e.setImageResource(R.drawable.key_unpresed9);
            img_keybg_r.setImageResource(R.drawable.key_unpresed9);
            img_keybg_t.setImageResource(R.drawable.key_unpresed9);
            img_keybg_y.setImageResource(R.drawable.key_unpresed9);
            img_keybg_u.setImageResource(R.drawable.key_unpresed9);
            img_keybg_i.setImageResource(R.drawable.key_unpresed9);
            img_keybg_o.setImageResource(R.drawable.key_unpresed9);
            img_keybg_p.setImageResource(R.drawable.key_unpresed9);
            img_keybg_a.setImageResource(R.drawable.key_unpresed9);
            img_keybg_s.setImageResource(R.drawable.key_unpresed9);
            img_keybg_d.setImageResource(R.drawable.key_unpresed9);
            img_keybg_f.setImageResource(R.drawable.key_unpresed9);
            img_keybg_g.setImageResource(R.drawable.key_unpresed9);
            img_keybg_h.setImageResource(R.drawable.key_unpresed9);
            img_keybg_j.setImageResource(R.drawable.key_unpresed9);
            img_keybg_k.setImageResource(R.drawable.key_unpresed9);
            img_keybg_l.setImageResource(R.drawable.key_unpresed9);
            img_keybg_z.setImageResource(R.drawable.key_unpresed9);
            img_keybg_x.setImageResource(R.drawable.key_unpresed9);
            img_keybg_c.setImageResource(R.drawable.key_unpresed9);
            img_keybg_v.setImageResource(R.drawable.key_unpresed9);
            img_keybg_b.setImageResource(R.drawable.key_unpresed9);
            img_keybg_n.setImageResource(R.drawable.key_unpresed9);
            img_keybg_m.setImageResource(R.drawable.key_unpresed9);
            img_keybg_comma.setImageResource(R.drawable.dot_key_9);
            img_keybg_dot.setImageResource(R.drawable.dot_key_9);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagF) {
            // Theme 11 is flagF, which is declared third but tested only after flagX. When flagF
            // and flagS are both true, the preview shows theme 05.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg11);

            // From here on the suffix has two digits, 10 for theme 11, but the rule of theme
            // number minus one still holds for the side keys, letters and dot keys.
            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_10);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_10);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_10);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_10);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_10);

            // The kb10 icons are used only by theme 11. Here the toolbar suffix equals the key
            // suffix.
            preview_menu.setImageResource(R.drawable.img_menu_kb10);
            preview_theme.setImageResource(R.drawable.img_theme_kb10);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb10);
            preview_language.setImageResource(R.drawable.img_launguage_kb10);
            preview_voice.setImageResource(R.drawable.img_voice_kb10);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb10);

            img_keybg_q.setImageResource(R.drawable.key_unpresed10);
            img_keybg_w.setImageResource(R.drawable.key_unpresed10);
            img_keybg_e.setImageResource(R.drawable.key_unpresed10);
            img_keybg_r.setImageResource(R.drawable.key_unpresed10);
            img_keybg_t.setImageResource(R.drawable.key_unpresed10);
            img_keybg_y.setImageResource(R.drawable.key_unpresed10);
            img_keybg_u.setImageResource(R.drawable.key_unpresed10);
            img_keybg_i.setImageResource(R.drawable.key_unpresed10);
            img_keybg_o.setImageResource(R.drawable.key_unpresed10);
            img_keybg_p.setImageResource(R.drawable.key_unpresed10);
            img_keybg_a.setImageResource(R.drawable.key_unpresed10);
            img_keybg_s.setImageResource(R.drawable.key_unpresed10);
            img_keybg_d.setImageResource(R.drawable.key_unpresed10);
            img_keybg_f.setImageResource(R.drawable.key_unpresed10);
            img_keybg_g.setImageResource(R.drawable.key_unpresed10);
            img_keybg_h.setImageResource(R.drawable.key_unpresed10);
            img_keybg_j.setImageResource(R.drawable.key_unpresed10);
            img_keybg_k.setImageResource(R.drawable.key_unpresed10);
            img_keybg_l.setImageResource(R.drawable.key_unpresed10);
            img_keybg_z.setImageResource(R.drawable.key_unpresed10);
            img_keybg_x.setImageResource(R.drawable.key_unpresed10);
            img_keybg_c.setImageResource(R.drawable.key_unpresed10);
            img_keybg_v.setImageResource(R.drawable.key_unpresed10);
            img_keybg_b.setImageResource(R.drawable.key_unpresed10);
            img_keybg_n.setImageResource(R.drawable.key_unpresed10);
            img_keybg_m.setImageResource(R.drawable.key_unpresed10);
            img_keybg_comma.setImageResource(R.drawable.dot_key_10);
            img_keybg_dot.setImageResource(R.drawable.dot_key_10);

            // "#FF6600" parses to 0xFFFF6600. No other branch uses it.
            txt_preview_q.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_w.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_e.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_r.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_t.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_y.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_u.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_i.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_o.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_p.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_a.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_s.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_d.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_f.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_g.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_h.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_j.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_k.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_l.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_z.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_x.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_c.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_v.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_b.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_n.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_m.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_comma.setTextColor(Color.parseColor("#FF6600"));
            txt_preview_dot.setTextColor(Color.parseColor("#FF6600"));
        } else if (flagG) {
            // Theme 12, flagG: keyboard_bg12 and suffix 11, with kb2 icons and white labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg12);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_11);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_11);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_11);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_11);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_11);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed11);
            img_keybg_w.setImageResource(R.drawable.key_unpresed11);
            img_keybg_e.setImageResource(R.drawable.key_unpresed11);
            img_keybg_r.setImageResource(R.drawable.key_unpresed11);
            img_keybg_t.setImageResource(R.drawable.key_unpresed11);
            img_keybg_y.setImageResource(R.drawable.key_unpresed11);
            img_keybg_u.setImageResource(R.drawable.key_unpresed11);
            img_keybg_i.setImageResource(R.drawable.key_unpresed11);
            img_keybg_o.setImageResource(R.drawable.key_unpresed11);
            img_keybg_p.setImageResource(R.drawable.key_unpresed11);
            img_keybg_a.setImageResource(R.drawable.key_unpresed11);
            img_keybg_s.setImageResource(R.drawable.key_unpresed11);
            img_keybg_d.setImageResource(R.drawable.key_unpresed11);
            img_keybg_f.setImageResource(R.drawable.key_unpresed11);
            img_keybg_g.setImageResource(R.drawable.key_unpresed11);
            img_keybg_h.setImageResource(R.drawable.key_unpresed11);
            img_keybg_j.setImageResource(R.drawable.key_unpresed11);
            img_keybg_k.setImageResource(R.drawable.key_unpresed11);
            img_keybg_l.setImageResource(R.drawable.key_unpresed11);
            img_keybg_z.setImageResource(R.drawable.key_unpresed11);
            img_keybg_x.setImageResource(R.drawable.key_unpresed11);
            img_keybg_c.setImageResource(R.drawable.key_unpresed11);
            img_keybg_v.setImageResource(R.drawable.key_unpresed11);
            img_keybg_b.setImageResource(R.drawable.key_unpresed11);
            img_keybg_n.setImageResource(R.drawable.key_unpresed11);
            img_keybg_m.setImageResource(R.drawable.key_unpresed11);
            img_keybg_comma.setImageResource(R.drawable.dot_key_11);
            img_keybg_dot.setImageResource(R.drawable.dot_key_11);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagH) {
            // Theme 13, flagH: keyboard_bg13 and suffix 12, with kb2 icons and white labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg13);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_12);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_12);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_12);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_12);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_12);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed12);
            img_keybg_w.setImageResource(R.drawable.key_unpresed12);
            img_keybg_e.setImageResource(R.drawable.key_unpresed12);
            img_keybg_r.setImageResource(R.drawable.key_unpresed12);
            img_keybg_t.setImageResource(R.drawable.key_unpresed12);
            img_keybg_y.setImageResource(R.drawable.key_unpresed12);
            img_keybg_u.setImageResource(R.drawable.key_unpresed12);
            img_keybg_i.setImageResource(R.drawable.key_unpresed12);
            img_keybg_o.setImageResource(R.drawable.key_unpresed12);
            img_keybg_p.setImageResource(R.drawable.key_unpresed12);
            img_keybg_a.setImageResource(R.drawable.key_unpresed12);
            img_keybg_s.setImageResource(R.drawable.key_unpresed12);
            img_keybg_d.setImageResource(R.drawable.key_unpresed12);
            img_keybg_f.setImageResource(R.drawable.key_unpresed12);
            img_keybg_g.setImageResource(R.drawable.key_unpresed12);
            img_keybg_h.setImageResource(R.drawable.key_unpresed12);
            img_keybg_j.setImageResource(R.drawable.key_unpresed12);
            img_keybg_k.setImageResource(R.drawable.key_unpresed12);
            img_keybg_l.setImageResource(R.drawable.key_unpresed12);
            img_keybg_z.setImageResource(R.drawable.key_unpresed12);
            img_keybg_x.setImageResource(R.drawable.key_unpresed12);
            img_keybg_c.setImageResource(R.drawable.key_unpresed12);
            img_keybg_v.setImageResource(R.drawable.key_unpresed12);
            img_keybg_b.setImageResource(R.drawable.key_unpresed12);
            img_keybg_n.setImageResource(R.drawable.key_unpresed12);
            img_keybg_m.setImageResource(R.drawable.key_unpresed12);
            img_keybg_comma.setImageResource(R.drawable.dot_key_12);
            img_keybg_dot.setImageResource(R.drawable.dot_key_12);

            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagI) {
            // Theme 14, flagI: keyboard_bg14 and suffix 13, with a toolbar family of its own.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg14);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_13);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_13);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_13);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_13);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_13);

            // The kb13 icons are used only by theme 14, and they match its key suffix.
            preview_menu.setImageResource(R.drawable.img_menu_kb13);
            preview_theme.setImageResource(R.drawable.img_theme_kb13);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb13);
            preview_language.setImageResource(R.drawable.img_launguage_kb13);
            preview_voice.setImageResource(R.drawable.img_voice_kb13);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb13);

            img_keybg_q.setImageResource(R.drawable.key_unpresed13);
            img_keybg_w.setImageResource(R.drawable.key_unpresed13);
            img_keybg_e.setImageResource(R.drawable.key_unpresed13);
            img_keybg_r.setImageResource(R.drawable.key_unpresed13);
            img_keybg_t.setImageResource(R.drawable.key_unpresed13);
            img_keybg_y.setImageResource(R.drawable.key_unpresed13);
            img_keybg_u.setImageResource(R.drawable.key_unpresed13);
            img_keybg_i.setImageResource(R.drawable.key_unpresed13);
            img_keybg_o.setImageResource(R.drawable.key_unpresed13);
            img_keybg_p.setImageResource(R.drawable.key_unpresed13);
            img_keybg_a.setImageResource(R.drawable.key_unpresed13);
            img_keybg_s.setImageResource(R.drawable.key_unpresed13);
            img_keybg_d.setImageResource(R.drawable.key_unpresed13);
            img_keybg_f.setImageResource(R.drawable.key_unpresed13);
            img_keybg_g.setImageResource(R.drawable.key_unpresed13);
            img_keybg_h.setImageResource(R.drawable.key_unpresed13);
            img_keybg_j.setImageResource(R.drawable.key_unpresed13);
            img_keybg_k.setImageResource(R.drawable.key_unpresed13);
            img_keybg_l.setImageResource(R.drawable.key_unpresed13);
            img_keybg_z.setImageResource(R.drawable.key_unpresed13);
            img_keybg_x.setImageResource(R.drawable.key_unpresed13);
            img_keybg_c.setImageResource(R.drawable.key_unpresed13);
            img_keybg_v.setImageResource(R.drawable.key_unpresed13);
            img_keybg_b.setImageResource(R.drawable.key_unpresed13);
            img_keybg_n.setImageResource(R.drawable.key_unpresed13);
            img_keybg_m.setImageResource(R.drawable.key_unpresed13);
            img_keybg_comma.setImageResource(R.drawable.dot_key_13);
            img_keybg_dot.setImageResource(R.drawable.dot_key_13);

            // White labels. Theme 14 is the last theme in the chain to use them.
            txt_preview_q.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_w.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_e.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_r.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_t.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_y.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_u.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_i.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_o.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_p.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_a.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_s.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_d.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_f.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_g.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_h.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_j.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_k.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_l.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_z.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_x.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_c.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_v.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_b.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_n.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_m.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (flagJ) {
            // Theme 15, flagJ: keyboard_bg15 and suffix 14.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg15);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_14);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_14);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_14);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_14);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_14);

            // Theme 15 returns to the kb2 icons after theme 14's own set.
            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed14);
            img_keybg_w.setImageResource(R.drawable.key_unpresed14);
            img_keybg_e.setImageResource(R.drawable.key_unpresed14);
            img_keybg_r.setImageResource(R.drawable.key_unpresed14);
            img_keybg_t.setImageResource(R.drawable.key_unpresed14);
            img_keybg_y.setImageResource(R.drawable.key_unpresed14);
            img_keybg_u.setImageResource(R.drawable.key_unpresed14);
            img_keybg_i.setImageResource(R.drawable.key_unpresed14);
            img_keybg_o.setImageResource(R.drawable.key_unpresed14);
            img_keybg_p.setImageResource(R.drawable.key_unpresed14);
            img_keybg_a.setImageResource(R.drawable.key_unpresed14);
            img_keybg_s.setImageResource(R.drawable.key_unpresed14);
            img_keybg_d.setImageResource(R.drawable.key_unpresed14);
            img_keybg_f.setImageResource(R.drawable.key_unpresed14);
            img_keybg_g.setImageResource(R.drawable.key_unpresed14);
            img_keybg_h.setImageResource(R.drawable.key_unpresed14);
            img_keybg_j.setImageResource(R.drawable.key_unpresed14);
            img_keybg_k.setImageResource(R.drawable.key_unpresed14);
            img_keybg_l.setImageResource(R.drawable.key_unpresed14);
            img_keybg_z.setImageResource(R.drawable.key_unpresed14);
            img_keybg_x.setImageResource(R.drawable.key_unpresed14);
            img_keybg_c.setImageResource(R.drawable.key_unpresed14);
            img_keybg_v.setImageResource(R.drawable.key_unpresed14);
            img_keybg_b.setImageResource(R.drawable.key_unpresed14);
            img_keybg_n.setImageResource(R.drawable.key_unpresed14);
            img_keybg_m.setImageResource(R.drawable.key_unpresed14);
            img_keybg_comma.setImageResource(R.drawable.dot_key_14);
            img_keybg_dot.setImageResource(R.drawable.dot_key_14);

            // Black labels, as in theme 03.
            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        } else if (flagK) {
            // Theme 16, flagK: keyboard_bg16 and suffix 15.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg16);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_15);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_15);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_15);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_15);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_15);

            // The kb16 icons are one above the key suffix 15, and theme 17 uses the same kb16 set.
            preview_menu.setImageResource(R.drawable.img_menu_kb16);
            preview_theme.setImageResource(R.drawable.img_theme_kb16);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb16);
            preview_language.setImageResource(R.drawable.img_launguage_kb16);
            preview_voice.setImageResource(R.drawable.img_voice_kb16);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb16);

            img_keybg_q.setImageResource(R.drawable.key_unpresed15);
            img_keybg_w.setImageResource(R.drawable.key_unpresed15);
            img_keybg_e.setImageResource(R.drawable.key_unpresed15);
            img_keybg_r.setImageResource(R.drawable.key_unpresed15);
            img_keybg_t.setImageResource(R.drawable.key_unpresed15);
            img_keybg_y.setImageResource(R.drawable.key_unpresed15);
            img_keybg_u.setImageResource(R.drawable.key_unpresed15);
            img_keybg_i.setImageResource(R.drawable.key_unpresed15);
            img_keybg_o.setImageResource(R.drawable.key_unpresed15);
            img_keybg_p.setImageResource(R.drawable.key_unpresed15);
            img_keybg_a.setImageResource(R.drawable.key_unpresed15);
            img_keybg_s.setImageResource(R.drawable.key_unpresed15);
            img_keybg_d.setImageResource(R.drawable.key_unpresed15);
            img_keybg_f.setImageResource(R.drawable.key_unpresed15);
            img_keybg_g.setImageResource(R.drawable.key_unpresed15);
            img_keybg_h.setImageResource(R.drawable.key_unpresed15);
            img_keybg_j.setImageResource(R.drawable.key_unpresed15);
            img_keybg_k.setImageResource(R.drawable.key_unpresed15);
            img_keybg_l.setImageResource(R.drawable.key_unpresed15);
            img_keybg_z.setImageResource(R.drawable.key_unpresed15);
            img_keybg_x.setImageResource(R.drawable.key_unpresed15);
            img_keybg_c.setImageResource(R.drawable.key_unpresed15);
            img_keybg_v.setImageResource(R.drawable.key_unpresed15);
            img_keybg_b.setImageResource(R.drawable.key_unpresed15);
            img_keybg_n.setImageResource(R.drawable.key_unpresed15);
            img_keybg_m.setImageResource(R.drawable.key_unpresed15);
            img_keybg_comma.setImageResource(R.drawable.dot_key_15);
            img_keybg_dot.setImageResource(R.drawable.dot_key_15);

            // "#FFC887" parses to 0xFFFFC887. Themes 16 and 17 share this colour and the kb16
            // icons, so their branches differ only in background and key suffix.
            txt_preview_q.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_w.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_e.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_r.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_t.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_y.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_u.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_i.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_o.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_p.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_a.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_s.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_d.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_f.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_g.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_h.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_j.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_k.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_l.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_z.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_x.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_c.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_v.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_b.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_n.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_m.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFC887"));
        } else if (flagL) {
            // Theme 17, flagL: keyboard_bg17 and suffix 16, with the kb16 icons shared with theme
            // 16.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg17);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_16);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_16);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_16);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_16);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_16);

            preview_menu.setImageResource(R.drawable.img_menu_kb16);
            preview_theme.setImageResource(R.drawable.img_theme_kb16);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb16);
            preview_language.setImageResource(R.drawable.img_launguage_kb16);
            preview_voice.setImageResource(R.drawable.img_voice_kb16);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb16);

            img_keybg_q.setImageResource(R.drawable.key_unpresed16);
            img_keybg_w.setImageResource(R.drawable.key_unpresed16);
            img_keybg_e.setImageResource(R.drawable.key_unpresed16);
            img_keybg_r.setImageResource(R.drawable.key_unpresed16);
            img_keybg_t.setImageResource(R.drawable.key_unpresed16);
            img_keybg_y.setImageResource(R.drawable.key_unpresed16);
            img_keybg_u.setImageResource(R.drawable.key_unpresed16);
            img_keybg_i.setImageResource(R.drawable.key_unpresed16);
            img_keybg_o.setImageResource(R.drawable.key_unpresed16);
            img_keybg_p.setImageResource(R.drawable.key_unpresed16);
            img_keybg_a.setImageResource(R.drawable.key_unpresed16);
            img_keybg_s.setImageResource(R.drawable.key_unpresed16);
            img_keybg_d.setImageResource(R.drawable.key_unpresed16);
            img_keybg_f.setImageResource(R.drawable.key_unpresed16);
            img_keybg_g.setImageResource(R.drawable.key_unpresed16);
            img_keybg_h.setImageResource(R.drawable.key_unpresed16);
            img_keybg_j.setImageResource(R.drawable.key_unpresed16);
            img_keybg_k.setImageResource(R.drawable.key_unpresed16);
            img_keybg_l.setImageResource(R.drawable.key_unpresed16);
            img_keybg_z.setImageResource(R.drawable.key_unpresed16);
            img_keybg_x.setImageResource(R.drawable.key_unpresed16);
            img_keybg_c.setImageResource(R.drawable.key_unpresed16);
            img_keybg_v.setImageResource(R.drawable.key_unpresed16);
            img_keybg_b.setImageResource(R.drawable.key_unpresed16);
            img_keybg_n.setImageResource(R.drawable.key_unpresed16);
            img_keybg_m.setImageResource(R.drawable.key_unpresed16);
            img_keybg_comma.setImageResource(R.drawable.dot_key_16);
            img_keybg_dot.setImageResource(R.drawable.dot_key_16);

            txt_preview_q.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_w.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_e.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_r.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_t.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_y.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_u.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_i.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_o.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_p.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_a.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_s.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_d.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_f.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_g.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_h.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_j.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_k.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_l.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_z.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_x.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_c.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_v.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_b.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_n.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_m.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_comma.setTextColor(Color.parseColor("#FFC887"));
            txt_preview_dot.setTextColor(Color.parseColor("#FFC887"));
        } else if (flagM) {
            // Theme 18, flagM: keyboard_bg18 and suffix 17.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg18);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_17);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_17);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_17);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_17);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_17);

            // The kb17 icons are used only by theme 18. They equal its key suffix, not its theme
            // number.
            preview_menu.setImageResource(R.drawable.img_menu_kb17);
            preview_theme.setImageResource(R.drawable.img_theme_kb17);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb17);
            preview_language.setImageResource(R.drawable.img_launguage_kb17);
            preview_voice.setImageResource(R.drawable.img_voice_kb17);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb17);

            img_keybg_q.setImageResource(R.drawable.key_unpresed17);
            img_keybg_w.setImageResource(R.drawable.key_unpresed17);
            img_keybg_e.setImageResource(R.drawable.key_unpresed17);
            img_keybg_r.setImageResource(R.drawable.key_unpresed17);
            img_keybg_t.setImageResource(R.drawable.key_unpresed17);
            img_keybg_y.setImageResource(R.drawable.key_unpresed17);
            img_keybg_u.setImageResource(R.drawable.key_unpresed17);
            img_keybg_i.setImageResource(R.drawable.key_unpresed17);
            img_keybg_o.setImageResource(R.drawable.key_unpresed17);
            img_keybg_p.setImageResource(R.drawable.key_unpresed17);
            img_keybg_a.setImageResource(R.drawable.key_unpresed17);
            img_keybg_s.setImageResource(R.drawable.key_unpresed17);
            img_keybg_d.setImageResource(R.drawable.key_unpresed17);
            img_keybg_f.setImageResource(R.drawable.key_unpresed17);
            img_keybg_g.setImageResource(R.drawable.key_unpresed17);
            img_keybg_h.setImageResource(R.drawable.key_unpresed17);
            img_keybg_j.setImageResource(R.drawable.key_unpresed17);
            img_keybg_k.setImageResource(R.drawable.key_unpresed17);
            img_keybg_l.setImageResource(R.drawable.key_unpresed17);
            img_keybg_z.setImageResource(R.drawable.key_unpresed17);
            img_keybg_x.setImageResource(R.drawable.key_unpresed17);
            img_keybg_c.setImageResource(R.drawable.key_unpresed17);
            img_keybg_v.setImageResource(R.drawable.key_unpresed17);
            img_keybg_b.setImageResource(R.drawable.key_unpresed17);
            img_keybg_n.setImageResource(R.drawable.key_unpresed17);
            img_keybg_m.setImageResource(R.drawable.key_unpresed17);
            img_keybg_comma.setImageResource(R.drawable.dot_key_17);
            img_keybg_dot.setImageResource(R.drawable.dot_key_17);

            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        } else if (flagN) {
            // Theme 19, flagN: keyboard_bg19 and suffix 18, with black labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg19);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_18);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_18);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_18);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_18);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_18);

            // The kb20 icons are shared with theme 21. Theme 20, which comes between them in the
            // chain, uses kb2.
            preview_menu.setImageResource(R.drawable.img_menu_kb20);
            preview_theme.setImageResource(R.drawable.img_theme_kb20);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb20);
            preview_language.setImageResource(R.drawable.img_launguage_kb20);
            preview_voice.setImageResource(R.drawable.img_voice_kb20);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb20);

            img_keybg_q.setImageResource(R.drawable.key_unpresed18);
            img_keybg_w.setImageResource(R.drawable.key_unpresed18);
            img_keybg_e.setImageResource(R.drawable.key_unpresed18);
            img_keybg_r.setImageResource(R.drawable.key_unpresed18);
            img_keybg_t.setImageResource(R.drawable.key_unpresed18);
            img_keybg_y.setImageResource(R.drawable.key_unpresed18);
            img_keybg_u.setImageResource(R.drawable.key_unpresed18);
            img_keybg_i.setImageResource(R.drawable.key_unpresed18);
            img_keybg_o.setImageResource(R.drawable.key_unpresed18);
            img_keybg_p.setImageResource(R.drawable.key_unpresed18);
            img_keybg_a.setImageResource(R.drawable.key_unpresed18);
            img_keybg_s.setImageResource(R.drawable.key_unpresed18);
            img_keybg_d.setImageResource(R.drawable.key_unpresed18);
            img_keybg_f.setImageResource(R.drawable.key_unpresed18);
            img_keybg_g.setImageResource(R.drawable.key_unpresed18);
            img_keybg_h.setImageResource(R.drawable.key_unpresed18);
            img_keybg_j.setImageResource(R.drawable.key_unpresed18);
            img_keybg_k.setImageResource(R.drawable.key_unpresed18);
            img_keybg_l.setImageResource(R.drawable.key_unpresed18);
            img_keybg_z.setImageResource(R.drawable.key_unpresed18);
            img_keybg_x.setImageResource(R.drawable.key_unpresed18);
            img_keybg_c.setImageResource(R.drawable.key_unpresed18);
            img_keybg_v.setImageResource(R.drawable.key_unpresed18);
            img_keybg_b.setImageResource(R.drawable.key_unpresed18);
            img_keybg_n.setImageResource(R.drawable.key_unpresed18);
            img_keybg_m.setImageResource(R.drawable.key_unpresed18);
            img_keybg_comma.setImageResource(R.drawable.dot_key_18);
            img_keybg_dot.setImageResource(R.drawable.dot_key_18);

            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        } else if (flagO) {
            // Theme 20, flagO: keyboard_bg20 and suffix 19, with kb2 icons and black labels.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg20);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_19);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_19);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_19);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_19);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_19);

            preview_menu.setImageResource(R.drawable.img_menu_kb2);
            preview_theme.setImageResource(R.drawable.img_theme_kb2);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb2);
            preview_language.setImageResource(R.drawable.img_launguage_kb2);
            preview_voice.setImageResource(R.drawable.img_voice_kb2);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb2);

            img_keybg_q.setImageResource(R.drawable.key_unpresed19);
            img_keybg_w.setImageResource(R.drawable.key_unpresed19);
            img_keybg_e.setImageResource(R.drawable.key_unpresed19);
            img_keybg_r.setImageResource(R.drawable.key_unpresed19);
            img_keybg_t.setImageResource(R.drawable.key_unpresed19);
            img_keybg_y.setImageResource(R.drawable.key_unpresed19);
            img_keybg_u.setImageResource(R.drawable.key_unpresed19);
            img_keybg_i.setImageResource(R.drawable.key_unpresed19);
            img_keybg_o.setImageResource(R.drawable.key_unpresed19);
            img_keybg_p.setImageResource(R.drawable.key_unpresed19);
            img_keybg_a.setImageResource(R.drawable.key_unpresed19);
            img_keybg_s.setImageResource(R.drawable.key_unpresed19);
            img_keybg_d.setImageResource(R.drawable.key_unpresed19);
            img_keybg_f.setImageResource(R.drawable.key_unpresed19);
            img_keybg_g.setImageResource(R.drawable.key_unpresed19);
            img_keybg_h.setImageResource(R.drawable.key_unpresed19);
            img_keybg_j.setImageResource(R.drawable.key_unpresed19);
            img_keybg_k.setImageResource(R.drawable.key_unpresed19);
            img_keybg_l.setImageResource(R.drawable.key_unpresed19);
            img_keybg_z.setImageResource(R.drawable.key_unpresed19);
            img_keybg_x.setImageResource(R.drawable.key_unpresed19);
            img_keybg_c.setImageResource(R.drawable.key_unpresed19);
            img_keybg_v.setImageResource(R.drawable.key_unpresed19);
            img_keybg_b.setImageResource(R.drawable.key_unpresed19);
            img_keybg_n.setImageResource(R.drawable.key_unpresed19);
            img_keybg_m.setImageResource(R.drawable.key_unpresed19);
            img_keybg_comma.setImageResource(R.drawable.dot_key_19);
            img_keybg_dot.setImageResource(R.drawable.dot_key_19);

            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        } else if (flagQ) {
            // Theme 21, flagQ, is the last branch. flagQ is declared between flagP and flagR but
            // tested after all others, so any other true flag wins over it.
            keyboard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg21);

            rel_preview_shift
                    .setBackgroundResource(R.drawable.side_key_shiftoff_20);

            rel_preview_delete
                    .setBackgroundResource(R.drawable.side_key_delete_20);

            rel_preview_number
                    .setBackgroundResource(R.drawable.img_number_20);

            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_20);

            rel_preview_space.setBackgroundResource(R.drawable.splace_key_20);

            // The kb20 icons, the same set as theme 19.
            preview_menu.setImageResource(R.drawable.img_menu_kb20);
            preview_theme.setImageResource(R.drawable.img_theme_kb20);
            preview_emoji.setImageResource(R.drawable.img_emoji_kb20);
            preview_language.setImageResource(R.drawable.img_launguage_kb20);
            preview_voice.setImageResource(R.drawable.img_voice_kb20);
            preview_keyboard.setImageResource(R.drawable.img_keyboard_kb20);

            img_keybg_q.setImageResource(R.drawable.key_unpresed20);
            img_keybg_w.setImageResource(R.drawable.key_unpresed20);
            img_keybg_e.setImageResource(R.drawable.key_unpresed20);
            img_keybg_r.setImageResource(R.drawable.key_unpresed20);
            img_keybg_t.setImageResource(R.drawable.key_unpresed20);
            img_keybg_y.setImageResource(R.drawable.key_unpresed20);
            img_keybg_u.setImageResource(R.drawable.key_unpresed20);
            img_keybg_i.setImageResource(R.drawable.key_unpresed20);
            img_keybg_o.setImageResource(R.drawable.key_unpresed20);
            img_keybg_p.setImageResource(R.drawable.key_unpresed20);
            img_keybg_a.setImageResource(R.drawable.key_unpresed20);
            img_keybg_s.setImageResource(R.drawable.key_unpresed20);
            img_keybg_d.setImageResource(R.drawable.key_unpresed20);
            img_keybg_f.setImageResource(R.drawable.key_unpresed20);
            img_keybg_g.setImageResource(R.drawable.key_unpresed20);
            img_keybg_h.setImageResource(R.drawable.key_unpresed20);
            img_keybg_j.setImageResource(R.drawable.key_unpresed20);
            img_keybg_k.setImageResource(R.drawable.key_unpresed20);
            img_keybg_l.setImageResource(R.drawable.key_unpresed20);
            img_keybg_z.setImageResource(R.drawable.key_unpresed20);
            img_keybg_x.setImageResource(R.drawable.key_unpresed20);
            img_keybg_c.setImageResource(R.drawable.key_unpresed20);
            img_keybg_v.setImageResource(R.drawable.key_unpresed20);
            img_keybg_b.setImageResource(R.drawable.key_unpresed20);
            img_keybg_n.setImageResource(R.drawable.key_unpresed20);
            img_keybg_m.setImageResource(R.drawable.key_unpresed20);
            img_keybg_comma.setImageResource(R.drawable.dot_key_20);
            img_keybg_dot.setImageResource(R.drawable.dot_key_20);

            // Black labels. The chain ends with this branch, and if no flag was true, the labels
            // keep the colour the layout gives them.
            txt_preview_q.setTextColor(Color.parseColor("#000000"));
            txt_preview_w.setTextColor(Color.parseColor("#000000"));
            txt_preview_e.setTextColor(Color.parseColor("#000000"));
            txt_preview_r.setTextColor(Color.parseColor("#000000"));
            txt_preview_t.setTextColor(Color.parseColor("#000000"));
            txt_preview_y.setTextColor(Color.parseColor("#000000"));
            txt_preview_u.setTextColor(Color.parseColor("#000000"));
            txt_preview_i.setTextColor(Color.parseColor("#000000"));
            txt_preview_o.setTextColor(Color.parseColor("#000000"));
            txt_preview_p.setTextColor(Color.parseColor("#000000"));
            txt_preview_a.setTextColor(Color.parseColor("#000000"));
            txt_preview_s.setTextColor(Color.parseColor("#000000"));
            txt_preview_d.setTextColor(Color.parseColor("#000000"));
            txt_preview_f.setTextColor(Color.parseColor("#000000"));
            txt_preview_g.setTextColor(Color.parseColor("#000000"));
            txt_preview_h.setTextColor(Color.parseColor("#000000"));
            txt_preview_j.setTextColor(Color.parseColor("#000000"));
            txt_preview_k.setTextColor(Color.parseColor("#000000"));
            txt_preview_l.setTextColor(Color.parseColor("#000000"));
            txt_preview_z.setTextColor(Color.parseColor("#000000"));
            txt_preview_x.setTextColor(Color.parseColor("#000000"));
            txt_preview_c.setTextColor(Color.parseColor("#000000"));
            txt_preview_v.setTextColor(Color.parseColor("#000000"));
            txt_preview_b.setTextColor(Color.parseColor("#000000"));
            txt_preview_n.setTextColor(Color.parseColor("#000000"));
            txt_preview_m.setTextColor(Color.parseColor("#000000"));
            txt_preview_comma.setTextColor(Color.parseColor("#000000"));
            txt_preview_dot.setTextColor(Color.parseColor("#000000"));
        }

        // BackClickListener gets this dialog instance, so each dialog's back button is bound to
        // the dialog it sits in rather than to a field of the fragment.
        btn_back.setOnClickListener(new BackClickListener(this, mDialog));

        // pos reaches only this listener. The preview above is chosen by the flags alone, so pos
        // has no effect on what the dialog shows.
        btn_applytheme.setOnClickListener(new ApplyThemeClickListener(this, pos, mDialog));

        // The dialog is shown last, after every view is styled and wired, so its first frame
        // already has the chosen theme.
        mDialog.show();

    }

    /**
     * Adapter for the grid list of themes.
     */
    public class ThemeAdapter extends BaseAdapter {

        /**
         * ThemeAdapter is an inner class. It reads backgroundUrls, overKeyUrls,
         * keyboardImage and displayOptions from this fragment on every call, so changes to
         * those fields show in cells built afterwards.
         */
        @Override
        public int getCount() {
            // The count depends only on backgroundUrls. An empty list gives an empty grid, and
            // overKeyUrls has no effect on the count.
            return backgroundUrls.size();
        }

        /**
         * Returns the background url string at that position, not a view or bitmap. A position
         * outside 0 to getCount() minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
         */
        @Override
        public Object getItem(int position) {
            return backgroundUrls.get(position);
        }

        /**
         * The id is the position itself, so an id is not tied to a url: after the list is
         * reordered, id 3 names whatever url is now at index 3. hasStableIds is not overridden,
         * and BaseAdapter returns false for it.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds one cell with three layers: the background image from backgroundUrls, the
         * over-key image chosen by KeyboardSettings.useOverKeyBitmap, and the selection mark.
         * convertView is not read, so each call inflates a new cell from theme_adapter and starts
         * new loads for its image views.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inside this inner class, getLayoutInflater() is the fragment's method, so it needs
            // the fragment to be attached to a host.
            LayoutInflater inflater = getLayoutInflater();
            // The cell is inflated without a parent. Inside this method the local gridView hides
            // the fragment's field of the same name.
            View gridView = inflater.inflate(R.layout.theme_adapter, null);

            // imageviewoverkey holds the over-key layer and imageviewselect the selection mark.
            // Both come from the cell just inflated, never from another cell.
            ImageView imageViewoverKey = (ImageView) gridView
                    .findViewById(R.id.imageviewoverkey);
            ImageView imageViewSelect = (ImageView) gridView
                    .findViewById(R.id.imageviewselect);

            // The background layer, filled from backgroundUrls at this position.
            ImageView img = (ImageView) gridView
                    .findViewById(R.id.imageviewbackground);
            // displayImage returns at once and delivers the bitmap later. Every callback in this
            // listener is empty, so loading, failure and cancellation show only through
            // displayOptions: no placeholder while loading, green for an empty uri and black on
            // failure.
            ImageLoader.getInstance().displayImage(backgroundUrls.get(position), img,
                    displayOptions, new ImageLoadingListener() {

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                    Bitmap loadedImage) {

                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {


                        }

                        // Failures get no handling here, so the black drawable from displayOptions
                        // is all that shows.
                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                   FailReason failReason) {


                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                    }

            );

            // The setting is read once per cell, when the cell is built. A change to it shows only
            // in cells built afterwards, for example after notifyDataSetChanged on themeAdapter.
            final boolean useOverKeyBitmap = KeyboardSettings.useOverKeyBitmap;
            // The try covers only the over-key layer. A failure there cannot stop the background
            // load already started above or the selection mark set below.
            try {

                if (useOverKeyBitmap) {
                    // With the setting on, every cell shows the same keyboardImage and
                    // overKeyUrls is not read at all. The field starts as null, and
                    // setImageBitmap(null) leaves the image view empty. Cells stay blank on this
                    // layer until the field holds a bitmap when getView runs.
                    imageViewoverKey.setImageBitmap(keyboardImage);
                } else {
                    // The grid count comes from backgroundUrls alone, so overKeyUrls must hold
                    // at least as many entries, in the same position order. If it is shorter, get
                    // throws IndexOutOfBoundsException, and the catch below absorbs it. That cell
                    // then keeps whatever the theme_adapter layout gives imageviewoverkey. For
                    // example, 20 background urls and 18 over-key urls leave cells 18 and 19
                    // without a loaded over-key image.
                    ImageLoader.getInstance().displayImage(overKeyUrls.get(position), imageViewoverKey, displayOptions,
                            new ImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                                }

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                // As on the background layer, a failed over-key load shows the
                                // black fail drawable from the shared options and nothing else.
                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            }

                    );
                }
            } catch (Exception e) {
                // The exception is printed to standard error only. The cell is still returned with
                // its background and selection mark.
                e.printStackTrace();
            }

            // Only the cell whose position equals KeyboardSettings.themeNo shows the
            // selection mark, so that value is read as a zero-based grid position. With
            // themeNo 3, the fourth cell shows imageviewselect and all others hide it. A
            // value below 0 or at least getCount() marks no cell.
            if (position == KeyboardSettings.themeNo) {
                imageViewSelect.setVisibility(View.VISIBLE);
            } else {
                // GONE takes the mark out of layout as well as out of sight, so an unselected cell
                // lays out as if the mark were not there.
                imageViewSelect.setVisibility(View.GONE);
            }

            // Returns the root of the newly inflated cell, never convertView.
            return gridView;
        }
    }
}
