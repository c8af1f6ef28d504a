/*
 * Lists ranking periods, each with an id and a display name stored as strings, in private fields
 * reached only through getters and setters. PeriodDTO is a static nested class, so it can be
 * created without an outer RankingTabBean.
 */
package com.valvadex.com.model;

import java.util.List;

public class RankingTabBean {
    private List<PeriodDTO> period;

    public List<PeriodDTO> getPeriod() {
        return period;
    }

    public void setPeriod(List<PeriodDTO> period) {
        this.period = period;
    }

    public static class PeriodDTO {
        private String period_id;
        private String period_name;

        public String getPeriod_id() {
            return period_id;
        }

        public String getPeriod_name() {
            return period_name;
        }

        public void setPeriod_id(String period_id) {
            this.period_id = period_id;
        }

        public void setPeriod_name(String period_name) {
            this.period_name = period_name;
        }
    }
}
