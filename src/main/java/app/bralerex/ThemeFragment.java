package app.bralerex;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.util.ViewUtils;

import com.ioskeyboard.iphonekeyboard.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("ResourceType")
public class ThemeFragment extends b.m.b.m {

    public String[] backgroundNames;

    public boolean themeFlag1 = false;
    public boolean themeFlag2 = false;
    public boolean themeFlag3 = false;
    public boolean themeFlag4 = false;

    public GridView gridView;


    public boolean themeFlag5 = false;

    public boolean themeFlag6 = false;

    public boolean themeFlag7 = false;

    public boolean themeFlag8 = false;
    public boolean themeFlag9 = false;
    public boolean themeFlag10 = false;
    public boolean themeFlag11 = false;
    public boolean themeFlag12 = false;
    public boolean themeFlag13 = false;
    public SharedPreferences.Editor prefsEditor;

    public boolean themeFlag14 = false;
    public boolean themeFlag15 = false;
    public boolean themeFlag16 = false;
    public boolean themeFlag17 = false;
    public boolean themeFlag18 = false;
    public boolean themeFlag19 = false;
    public boolean themeFlag20 = false;
    public boolean themeFlag21 = false;



    public ThemeAdapter themeAdapter = new ThemeAdapter();


    public Bitmap placeholderBitmap = null;

    public ArrayList<String> backgroundUrls = new ArrayList();


    public String imagePath = null;



    public c.e.a.b.c_2 displayOptions;


    public ArrayList<String> backgroundUrls2 = new ArrayList();

    public String[] themeNames;

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the layout's root element are not applied.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_theme, (ViewGroup) null);

        this.gridView = (GridView) viewInflate.findViewById(R.id.lvThemeForActivityTheme);


        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(l()).edit();

        // Configure the shared image loader
        c.e.a.b.d_2 imageLoader = c.e.a.b.d_2.c();
        c.e.a.b.e_2.b_2 builder = new c.e.a.b.e_2.b_2(l());
        builder.d(3);
        builder.g = true;
        builder.b(new c.e.a.a.a.c.c_2());
        // LIFO serves the most recently requested image first, so cells that are on screen after a
        // fast scroll load before ones that have already scrolled past.
        builder.c(c.e.a.b.m.g_2.LIFO);
        imageLoader.d(builder.a());


        c.e.a.b.c_2.b_2 builder2 = new c.e.a.b.c_2.b_2();
        builder2.a = 0;
        builder2.b = -16711936;
        builder2.c_4 = -16777216;
        builder2.h = true;
        builder2.i = true;
        // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha, so a 200x100 thumbnail
        // needs 40,000 bytes rather than 80,000.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder2.k.inPreferredConfig = bitmapConfig;
        this.displayOptions = builder2.a();
        try {


            this.themeNames = listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }




        for (String s : this.themeNames) {
            // Each entry keeps the asset folder in its path, and list order is kept, so index i
            // here matches themeNames[i].
            this.backgroundUrls.add("assets://themes/" + s);
        }

        try {
            this.backgroundNames = listAssets("background");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        for (String s2 : this.backgroundNames) {
            this.backgroundUrls2.add("assets://background/" + s2);
        }

        this.gridView.setAdapter(this.themeAdapter);
        this.gridView.setOnItemClickListener(new KeyboardItemClickListener(this ));


        File fileBg = new File(i().getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        if (fileBg.exists()) {
            // imagePath is set only when the file exists, otherwise it and placeholderBitmap stay
            // null.
            this.imagePath = i().getFilesDir().getAbsolutePath() + "/keyboard_image.png";

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The saved image is decoded at full ARGB_8888 quality, unlike the RGB_565 thumbnails.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeFile returns null for an unreadable file, so placeholderBitmap can be null
            // even when imagePath is set.
            this.placeholderBitmap = BitmapFactory.decodeFile(this.imagePath, options);
        }


        return viewInflate;
    }





    public final String[] listAssets(String str) throws IOException {
        ViewUtils.newBuilder("Asset : ").append(i().getAssets().list(str).length);
        return i().getAssets().list(str);
    }

}
