/*
 * Parses a JSON array of objects with prenom and sexe fields into models, keeping server order.
 */
package com.velmeren.prenoms;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrenomModel {
  public PrenomDetail detail;

  public static ArrayList<PrenomModel> parseList(String json) throws JSONException {
    JSONArray array = new JSONArray(json);
    ArrayList<PrenomModel> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      JSONObject object = array.getJSONObject(i);
      PrenomModel model = new PrenomModel();
      model.detail = new PrenomDetail();
      // getString and getInt throw JSONException on a missing key, or for sexe on a non-numeric
      // value, so one bad entry fails the whole list.
      model.detail.prenom = object.getString("prenom");
      model.detail.sexe = object.getInt("sexe");
      list.add(model);
    }
    return list;
  }
}
