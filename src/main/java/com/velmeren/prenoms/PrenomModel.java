package com.velmeren.prenoms;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PrenomModel {
  public PrenomDetail detail;

  public static ArrayList<PrenomModel> parseList(String json) throws JSONException {
    JSONArray array = new JSONArray(json);
    ArrayList<PrenomModel> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      PrenomModel model = new PrenomModel();
      model.detail = new PrenomDetail();
      model.detail.prenom = array.getJSONObject(i).getString("prenom");
      model.detail.sexe = array.getJSONObject(i).getInt("sexe");
      list.add(model);
    }
    return list;
  }
}
