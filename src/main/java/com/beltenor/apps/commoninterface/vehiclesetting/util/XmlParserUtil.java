/*
 * Loads a fixed XML file of product entries into a static map keyed by keynum, then answers
 * lookups against it. init must run before the lookups; until then, or if the file is missing, the
 * map is empty, getProductVisible returns false and getProduct returns null. The reader walks
 * pull-parser events, opens a Product at each <product> start tag, fills it from keynum, name and
 * visible child elements, and stores it at the matching end tag.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.util;

import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserUtil {

    /**
     * Filled only by init through putAll, so a second init merges the entries and replaces any
     * that share a key.
     */
    private static final Map<String, Product> productList = new HashMap<>();

    public static void init() {
        productList.putAll(readFunctionStateFromXml());
    }

    private static Map<String, Product> readFunctionStateFromXml() {
        Map<String, Product> list = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream inputStream = null;
        try {
            // Absolute path; if it cannot be opened, an empty map is returned and no lookup finds
            // anything.
            inputStream = new FileInputStream("/resources/product_list.xml");
        } catch (FileNotFoundException e) {
            return new HashMap<>();
        }
        try {
            parser.setInput(inputStream, "utf-8");
            int event = parser.getEventType();
            Product product = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the parser's first event, so the map exists before any
                        // product end tag can be reached.
                        list = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Child tags seen while no product is open, and any tag other than these
                        // four, are skipped.
                        if ("product".equals(name)) {
                            product = new Product();
                        } else if (product != null && "keynum".equals(name)) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, so the END_TAG branch sees the keynum close, not the product
                            // close.
                            product.setKeyNum(parser.nextText());
                        } else if (product != null && "name".equals(name)) {
                            product.setName(parser.nextText());
                        } else if (product != null && "visible".equals(name)) {
                            product.setVisible(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (product != null && "product".equals(parser.getName())) {
                            if (list != null) {
                                // Keyed by keyNum, so a later product with the same keynum
                                // replaces the earlier one, and a product with no keynum is stored
                                // under the null key.
                                list.put(product.getKeyNum(), product);
                            }
                            product = null;
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse or read error the loop stops, but the products already stored are still
            // returned below.
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static boolean getProductVisible(String keyNum) {
        boolean ret = false;
        if (productList != null && !productList.isEmpty()) {
            Product product = productList.get(keyNum);
            if (product != null) {
                // An unknown key, or an empty map, falls through to false.
                ret = product.isVisible();
            }
        }
        return ret;
    }

    public static Product getProduct(String keyNum) {
        Product ret = null;
        if (productList != null && !productList.isEmpty()) {
            ret = productList.get(keyNum);
        }
        return ret;
    }

    public static Map<String, Product> getProducts() {
        // Returns the live static map rather than a copy, so changes a caller makes are seen by
        // every later lookup.
        return productList;
    }

    public static class Product {
        private String name;
        private String keyNum;
        private boolean visible;

        public String getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(String keyNum) {
            this.keyNum = keyNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(String isVisible) {
            // Only the exact lowercase text "true" yields true; "True", padded text or a missing
            // element leave it false.
            this.visible = "true".equals(isVisible);
        }

        @Override
        public String toString() {
            return "Product{" +
                    "name=" + name + '\'' +
                    ", keyNum=" + keyNum + '\'' +
                    ", visible=" + visible + '\'' +
                    '}';
        }
    }
}
