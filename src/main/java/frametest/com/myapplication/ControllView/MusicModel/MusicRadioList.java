/*
 * Holds the radio list as Gson fills it from the feed JSON. The top-level radioList array maps to
 * a list of Radio entries, each holding the name, cat, url, image and name_h strings, which are
 * read back only through getters. A feed without radioList leaves getRadioList() returning null.
 */
package frametest.com.myapplication.ControllView.MusicModel;

import java.util.List;

/**
 * The radio list feed (hindi_radio.json), parsed by Gson.
 */
public class MusicRadioList {

    private List<Radio> radioList;

    public List<Radio> getRadioList() {
        return radioList;
    }

    public static class Radio {
        private String name;
        private String cat;
        private String url;
        private String image;
        private String name_h;

        public String getName() {
            return name;
        }

        public String getCat() {
            return cat;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getName_h() {
            return name_h;
        }
    }
}
