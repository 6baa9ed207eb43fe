package com.example.appointmentcleaning.Domain;

import com.example.appointmentcleaning.Dao.Msg;

/**
 * A row of an order list: the same fields as a stored order.
 */
public class ListOrderitem extends Msg {
}
