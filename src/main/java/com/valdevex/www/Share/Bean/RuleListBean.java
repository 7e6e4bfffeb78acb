/*
 * Wraps one list of RulesBean items, with no logic beyond get and set.
 */
package com.valdevex.www.Share.Bean;

import java.util.List;

public class RuleListBean {

 private List<RulesBean> list;

 public List<RulesBean> getList() {
  return list;
 }

 public void setList(List<RulesBean> list) {
  this.list = list;
 }
}
